// The start: an example that plays the host's part (the Fabric loader and a Minecraft server on
// the stand-ins in stubs/) and no more. Not part of the mod, and kept out of its jar.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import misarex.VeinshifterOre;

public final class VeinshifterOreStart {
	/** Reads fabric.mod.json from the classpath and runs its main, then its client entrypoints. */
	public static void loadMods() throws IOException, ReflectiveOperationException {
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(
				VeinshifterOreStart.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		// Client entrypoints run here on every load, right after the main ones, whereas the Fabric
		// loader calls them only on a physical client and never on a dedicated server.
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
	}

	/** Program arguments NAME=true|false set game rules, as /gamerule would. */
	public static void main(String[] args) throws Exception {
		loadMods();
		MinecraftServer server = new MinecraftServer();
		for (String arg : args) {
			String[] rule = arg.split("=", 2);
			server.method_3767().set(rule[0], rule[1]);
		}
		class_3218 overworld = new class_3218(server, class_2246.field_10340, -64, 320, 1);
		class_3218 nether = new class_3218(server, class_2246.field_10515, 0, 256, 2);

		class_2338 overworldOrigin = new class_2338(0, 0, 0);
		class_2338 netherOrigin = new class_2338(0, 64, 0);
		BiomeModifications.generate(new class_1959(true), overworld, overworldOrigin);
		BiomeModifications.generate(new class_1959(false, class_6908.field_36518), nether, netherOrigin);
		System.out.println("Generated in an overworld biome: " + placed(overworld, overworldOrigin, class_2246.field_10340));
		System.out.println("Generated in a nether biome: " + placed(nether, netherOrigin, class_2246.field_10515));

		overworld.method_8652(new class_2338(101, 1, 0), class_2246.field_10418.method_9564(), 3);
		nether.method_8652(new class_2338(101, 64, 0), class_2246.field_10213.method_9564(), 3);
		List<class_2338> overworldVein = List.of(new class_2338(100, 1, 0), new class_2338(100, 0, 0), new class_2338(100, -1, 0));
		List<class_2338> netherVein = List.of(new class_2338(100, 64, 0), new class_2338(100, 65, 0));
		overworldVein.forEach(pos -> use(VeinshifterOre.VEINSHIFTER_ORE_ITEM, overworld, pos));
		netherVein.forEach(pos -> use(VeinshifterOre.NETHER_VEINSHIFTER_ORE_ITEM, nether, pos));
		server.tick();
		overworldVein.forEach(pos -> System.out.println("Overworld " + pos + " became " + name(overworld, pos)));
		netherVein.forEach(pos -> System.out.println("Nether " + pos + " became " + name(nether, pos)));
	}

	private static void use(class_1792 item, class_3218 world, class_2338 pos) {
		((class_1747) item).method_7712(new class_1750(world, pos));
	}

	private static String name(class_3218 world, class_2338 pos) {
		return class_7923.field_41175.method_10221(world.method_8320(pos).method_26204()).toString();
	}

	/** How many of each block other than the fill stand within 16 blocks of the origin. */
	public static Map<String, Integer> placed(class_3218 world, class_2338 origin, class_2248 fill) {
		Map<String, Integer> counts = new TreeMap<>();
		for (int x = -16; x <= 16; x++) {
			for (int y = -16; y <= 16; y++) {
				for (int z = -16; z <= 16; z++) {
					class_2338 pos = new class_2338(origin.method_10263() + x, origin.method_10264() + y, origin.method_10260() + z);
					if (!world.method_8320(pos).method_27852(fill)) counts.merge(name(world, pos), 1, Integer::sum);
				}
			}
		}
		return counts;
	}
}
