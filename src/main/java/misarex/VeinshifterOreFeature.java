/*
 * Generates one ore vein per placement. It picks a block type, a target size and a random
 * direction, then lays 3 to 7 overlapping, jittered spheres along that direction and replaces host
 * blocks inside them until the target count is reached. The nether flag set at construction
 * selects the nether ore pool and the nether host blocks, and it skips the stone/deepslate variant
 * mapping. The ore pool comes from VeinshifterOreBlock.getOrePool, and the game rules read through
 * VeinshifterOre decide whether modded ores are included and whether ore types mix within a vein.
 */
package misarex;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

import misarex.block.VeinshifterOreBlock;

public class VeinshifterOreFeature extends class_3031<class_3111> {
	private final boolean netherVariant;

	public VeinshifterOreFeature(Codec<class_3111> codec, boolean netherVariant) {
		super(codec);
		this.netherVariant = netherVariant;
	}

	@Override
	public boolean method_13151(class_5821<class_3111> context) {
		class_5281 world = context.method_33652();
		class_2338 origin = context.method_33655();
		class_5819 random = context.method_33654();

		// Only overworld veins can be bedrock, and only when enabled. The default chance of 0.08
		// makes roughly 8 of every 100 placements bedrock.
		boolean generateBedrockVein = !netherVariant
				&& VeinshifterOreConfig.shouldAllowBedrockVeins()
				&& random.method_43057() < VeinshifterOreConfig.getBedrockVeinChance();
		boolean includeModdedOres = world.method_8503() != null
				&& VeinshifterOre.shouldUseModdedOres(world.method_8503());
		boolean allowManyOreTypes = world.method_8503() != null
				&& VeinshifterOre.shouldUseManyOreTypes(world.method_8503());
		class_3218 serverWorld = world.method_8410();
		List<class_2248> orePool = VeinshifterOreBlock.getOrePool(serverWorld, netherVariant, includeModdedOres);
		// An empty pool falls back to one fixed block so that the random pick never gets a zero
		// bound. A bedrock vein never indexes the pool, so an empty pool is tolerated in that
		// case.
		if (orePool.isEmpty() && !generateBedrockVein) {
			orePool = List.of(netherVariant ? class_2246.field_10213 : class_2246.field_10418);
		}

		class_2248 singleOre = generateBedrockVein
				? class_2246.field_9987
				: orePool.get(random.method_43048(orePool.size()));

		int minVeinSize = VeinshifterOreConfig.getMinVeinSize();
		int maxVeinSize = VeinshifterOreConfig.getMaxVeinSize();
		// Uniform over min..max inclusive; the defaults of 15 and 200 give 186 possible sizes.
		int veinSize = minVeinSize + random.method_43048(maxVeinSize - minVeinSize + 1);
		int placedCount = 0;

		// Pick a random direction along which the vein stretches
		// Each vein consists of multiple overlapping spheres
		double dirX = random.method_43058() * 2 - 1;
		// The vertical part is shrunk before normalizing, so veins run mostly sideways.
		double dirY = (random.method_43058() * 2 - 1) * 0.3; // Slightly flatten vertically
		double dirZ = random.method_43058() * 2 - 1;
		double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
		// Falls back to the +X direction so the division below never uses a near-zero length.
		if (length < 0.001) { dirX = 1; dirY = 0; dirZ = 0; length = 1; }
		dirX /= length;
		dirY /= length;
		dirZ /= length;

		// Multiple blob centers along the direction for a "clusterous" vein
		int numBlobs = 3 + random.method_43048(5); // 3-7 blobs
		double spread = Math.sqrt(veinSize) * 0.8; // Scales the distance between blob centers
		double[][] blobCenters = new double[numBlobs][3];

		for (int i = 0; i < numBlobs; i++) {
			// Spaces the centers symmetrically around the origin. For veinSize 100 and 5 blobs,
			// spread is 8 and t takes the values -3.2, -1.6, 0, 1.6 and 3.2.
			double t = (i - (numBlobs - 1) / 2.0) * spread / numBlobs;
			// Each center is jittered by up to ±1 horizontally and ±0.5 vertically.
			blobCenters[i][0] = origin.method_10263() + dirX * t + (random.method_43058() - 0.5) * 2;
			blobCenters[i][1] = origin.method_10264() + dirY * t + (random.method_43058() - 0.5) * 1;
			blobCenters[i][2] = origin.method_10260() + dirZ * t + (random.method_43058() - 0.5) * 2;
		}

		// Fill blobs
		double avgRadius = Math.cbrt(veinSize / (numBlobs * 4.0 / 3.0 * Math.PI)) + 0.5;
		// avgRadius sizes the spheres so that their total volume roughly matches veinSize, plus
		// 0.5. For 100 blocks in 5 blobs, cbrt(100 / 20.94) ≈ 1.68 gives about 2.18. A single
		// mutable position is reused for every write.
		class_2338.class_2339 mutable = new class_2338.class_2339();

		// Every loop level checks placedCount, so generation stops the moment the target is
		// reached, and later blobs may place nothing.
		for (int b = 0; b < numBlobs && placedCount < veinSize; b++) {
			double cx = blobCenters[b][0];
			double cy = blobCenters[b][1];
			double cz = blobCenters[b][2];
			// Each sphere's radius varies between 70% and 130% of the average.
			double blobRadius = avgRadius * (0.7 + random.method_43058() * 0.6);

			// The extra block of margin covers the up-to-0.5 jitter added to the radius in the
			// distance test.
			int radiusCeil = (int) Math.ceil(blobRadius) + 1;
			for (int dx = -radiusCeil; dx <= radiusCeil && placedCount < veinSize; dx++) {
				for (int dy = -radiusCeil; dy <= radiusCeil && placedCount < veinSize; dy++) {
					for (int dz = -radiusCeil; dz <= radiusCeil && placedCount < veinSize; dz++) {
						double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
						// Random jitter for a non-spherical edge
						if (dist <= blobRadius + random.method_43058() * 0.5) {
							// Rounding the center to whole blocks maps the integer offsets onto
							// the block grid.
							int px = (int) Math.round(cx) + dx;
							int py = (int) Math.round(cy) + dy;
							int pz = (int) Math.round(cz) + dz;
							mutable.method_10103(px, py, pz);

							// Bounds check before any world access
							if (py < world.method_31607() || py >= world.method_31600()) {
								// Positions outside the world height are skipped and not counted.
								continue;
							}

							class_2680 existing = world.method_8320(mutable);
							// Any block that canReplace rejects is left in place and not counted,
							// so a vein can end up smaller than veinSize.
							if (canReplace(existing)) {
								class_2248 generatedBlock;
								if (generateBedrockVein) {
									generatedBlock = class_2246.field_9987;
								} else {
									// With many ore types, each block draws independently from the
									// pool; otherwise the whole vein uses singleOre.
									class_2248 chosen = allowManyOreTypes
										? orePool.get(random.method_43048(orePool.size()))
										: singleOre;
									// In the overworld, blocks below y 0 take the deepslate
									// variant and all others take the stone variant.
									generatedBlock = netherVariant
										? chosen
										: py < 0
											? VeinshifterOreBlock.getDeepslateVariant(chosen)
											: VeinshifterOreBlock.getStoneVariant(chosen);
								}
								world.method_8652(mutable, generatedBlock.method_9564(), 2);
								placedCount++;
							}
						}
					}
				}
			}
		}

		// Reports success only if at least one block was placed.
		return placedCount > 0;
	}

	/**
	 * The nether variant accepts five fixed blocks. The overworld variant accepts two block tags
	 * plus four individual blocks.
	 */
	private boolean canReplace(class_2680 state) {
		if (this.netherVariant) {
			return state.method_27852(class_2246.field_10515)
					|| state.method_27852(class_2246.field_22091)
					|| state.method_27852(class_2246.field_23869)
					|| state.method_27852(class_2246.field_10114)
					|| state.method_27852(class_2246.field_22090);
		}

		return state.method_26164(class_3481.field_28992)
				|| state.method_26164(class_3481.field_28993)
				|| state.method_27852(class_2246.field_27165)
				|| state.method_27852(class_2246.field_10474)
				|| state.method_27852(class_2246.field_10508)
				|| state.method_27852(class_2246.field_10115);
	}
}
