/*
 * Turns a connected group of one veinshifter block type into ore or into a base block, and holds
 * the ore tables that choice draws on. convertVein searches outward from a start position through
 * getNeighbors, collecting the group and the ores touching it. It then takes its candidates from
 * getOrePool and settles each placed block through chooseReplacementBlock and adaptOreForPosition,
 * which use getStoneVariant and getDeepslateVariant to map any ore in ORE_PAIRS to the entry a
 * position calls for. The static tables are filled once at class load and shared by every call,
 * while modded ores are admitted by tag and registry path through isCompatibleModdedOre.
 */
package misarex.block;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import misarex.VeinshifterOreConfig;

public class VeinshifterOreBlock extends class_2248 {

    // Ore pairs: [stone variant, deepslate variant]
    public static final class_2248[][] ORE_PAIRS = {
            {class_2246.field_10418, class_2246.field_29219},
            {class_2246.field_10212, class_2246.field_29027},
            {class_2246.field_27120, class_2246.field_29221},
            {class_2246.field_10571, class_2246.field_29026},
            {class_2246.field_10080, class_2246.field_29030},
            {class_2246.field_10090, class_2246.field_29028},
            {class_2246.field_10442, class_2246.field_29029},
            {class_2246.field_10013, class_2246.field_29220}
    };

    /**
     * Filled once by the static block below and used by convertVein to spot ores beside the vein;
     * it holds both entries of every pair, the NETHER_ORES and field_9987.
     */
    public static final Set<class_2248> ALL_ORE_BLOCKS = new HashSet<>();
    /**
     * Serves as the whole nether pool in getOrePool; these appear in no row of ORE_PAIRS, so the
     * variant lookups return them unchanged.
     */
    public static final class_2248[] NETHER_ORES = {
            class_2246.field_10213,
            class_2246.field_23077,
            class_2246.field_22109
    };

    static {
        for (class_2248[] pair : ORE_PAIRS) {
            ALL_ORE_BLOCKS.add(pair[0]);
            ALL_ORE_BLOCKS.add(pair[1]);
        }
        Collections.addAll(ALL_ORE_BLOCKS, NETHER_ORES);
        // Listing field_9987 lets convertVein pick it up as existingOre and then fill the whole
        // vein with it.
        ALL_ORE_BLOCKS.add(class_2246.field_9987);
    }

    public VeinshifterOreBlock(class_4970.class_2251 settings, boolean netherVariant) {
        super(settings);
    }

    /**
     * Converts the connected vein of veinshifter blocks starting at {@code startPos}.
     *
     * @param world           the server world
     * @param startPos        position where the vein search starts
     * @param veinshifterBlock the exact veinshifter block type to search for
     * @param netherVariant   true for the nether variant, false for overworld
     * @param convertToOre    if true, convert to an ore; otherwise convert to base stone
     */
    public static void convertVein(
            class_3218 world,
            class_2338 startPos,
            class_2248 veinshifterBlock,
            boolean    netherVariant,
            boolean    convertToOre,
            boolean    includeModdedOres,
            boolean    allowManyOreTypes
    ) {
        // includeModdedOres widens the pool through getOrePool; allowManyOreTypes gives each
        // position an ore based on its own neighbour instead of one ore for the whole vein.
        Set<class_2338> veinBlocks = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        // The first ALL_ORE_BLOCKS member seen beside any vein position in search order; modded
        // ores never set it.
        class_2248 existingOre = null;
        // Maps each processed vein position to the first ore beside it in getNeighbors order,
        // compatible modded ores included.
        Map<class_2338, class_2248> neighboringOres = new HashMap<>();

        queue.add(startPos.method_10062());
        // The start position joins the vein even if it does not hold veinshifterBlock, so it is
        // always converted.
        veinBlocks.add(startPos.method_10062());

        while (!queue.isEmpty()) {
            class_2338 current = queue.poll();

            for (class_2338 neighbor : getNeighbors(current)) {
                class_2680 neighborState = world.method_8320(neighbor);

                // The contains check keeps a position from being queued twice; without it two
                // adjacent vein blocks would keep re-adding each other and the loop would not end.
                if (neighborState.method_27852(veinshifterBlock) && !veinBlocks.contains(neighbor)) {
                    veinBlocks.add(neighbor.method_10062());
                    queue.add(neighbor.method_10062());
                }

                if (existingOre == null && ALL_ORE_BLOCKS.contains(neighborState.method_26204())) {
                    existingOre = neighborState.method_26204();
                }

                if (ALL_ORE_BLOCKS.contains(neighborState.method_26204())
                        || isCompatibleModdedOre(neighborState.method_26204(), netherVariant)) {
                    neighboringOres.putIfAbsent(current.method_10062(), neighborState.method_26204());
                }
            }

            // Checked only after all neighbours of current are handled, so the set can pass the
            // cap: with a cap of 10 and 9 positions, one step can add five more and convert 14.
            // Positions still queued at the break are converted but have no neighboringOres entry.
            if (veinBlocks.size() >= VeinshifterOreConfig.getMaxConnectedConversionSize()) {
                break;
            }
        }

        // Placed everywhere when convertToOre is false, and also used as the single pool entry if
        // the pool comes back empty.
        class_2248 replacementBlock = netherVariant ? class_2246.field_10515 : class_2246.field_10340;
        List<class_2248> orePool = getOrePool(world, netherVariant, includeModdedOres);
        if (orePool.isEmpty()) {
            orePool = List.of(replacementBlock);
        }

        if (convertToOre) {
            // field_9987 beside the vein overrides every other choice: the placement loop then
            // skips all per-position selection and places it at each position.
            if (existingOre == class_2246.field_9987) {
                replacementBlock = class_2246.field_9987;
            } else if (!allowManyOreTypes) {
                // One ore for the whole vein, drawn from the pool at random when existingOre is
                // null or not accepted.
                replacementBlock = chooseReplacementBlock(world, startPos, existingOre, orePool, netherVariant);
            }
        }

        for (class_2338 veinPos : veinBlocks) {
            class_2248 blockToPlace = replacementBlock;

            if (convertToOre && replacementBlock != class_2246.field_9987) {
                if (allowManyOreTypes) {
                    // Positions without a recorded neighbour ore get null here, so each one draws
                    // its own random pick.
                    class_2248 anchoredNeighborOre = neighboringOres.get(veinPos);
                    blockToPlace = chooseReplacementBlock(world, veinPos, anchoredNeighborOre, orePool, netherVariant);
                } else {
                    // The single choice is re-adapted per position, so one vein can hold both
                    // entries of a pair on either side of zero; blocks outside ORE_PAIRS stay as
                    // chosen.
                    blockToPlace = netherVariant
                            ? replacementBlock
                            : veinPos.method_10264() < 0
                            ? getDeepslateVariant(replacementBlock)
                            : getStoneVariant(replacementBlock);
                }
            }

            world.method_8652(veinPos, blockToPlace.method_9564(), 3);
        }
    }

    /**
     * preferredOre wins only if it is in the pool or passes isCompatibleModdedOre; the overworld
     * pool holds only index-0 entries, so an index-1 ore depends on the second test. Otherwise an
     * index below orePool.size() is drawn from the world's random source, 0 to 7 for the eight
     * overworld entries.
     */
    private static class_2248 chooseReplacementBlock(
            class_3218 world,
            class_2338 pos,
            class_2248 preferredOre,
            List<class_2248> orePool,
            boolean netherVariant
    ) {
        if (preferredOre != null && (orePool.contains(preferredOre) || isCompatibleModdedOre(preferredOre, netherVariant))) {
            return adaptOreForPosition(preferredOre, pos, netherVariant);
        }

        class_2248 rolledOre = orePool.get(world.method_8409().method_43048(orePool.size()));
        return adaptOreForPosition(rolledOre, pos, netherVariant);
    }

    /**
     * A pair ore at a negative method_10264 value, say -5, becomes its index-1 entry; nether picks
     * and field_9987 pass through untouched.
     */
    private static class_2248 adaptOreForPosition(class_2248 oreBlock, class_2338 pos, boolean netherVariant) {
        if (netherVariant || oreBlock == class_2246.field_9987) {
            return oreBlock;
        }

        return pos.method_10264() < 0 ? getDeepslateVariant(oreBlock) : getStoneVariant(oreBlock);
    }

    /**
     * Builds a new list on each call, in table order then registry order; every entry appears
     * once, so none counts for more in the random draw.
     */
    public static List<class_2248> getOrePool(class_3218 world, boolean netherVariant, boolean includeModdedOres) {
        List<class_2248> orePool = new ArrayList<>();
        if (netherVariant) {
            Collections.addAll(orePool, NETHER_ORES);
        } else {
            for (class_2248[] pair : ORE_PAIRS) {
                orePool.add(pair[0]);
            }
        }

        if (includeModdedOres) {
            for (class_2248 block : class_7923.field_41175) {
                // Skips blocks already listed, or whose stone form is, so vanilla ores tagged the
                // same way are not doubled and weighted twice.
                if (orePool.contains(getStoneVariant(block)) || !isCompatibleModdedOre(block, netherVariant)) continue;
                orePool.add(block);
            }
        }

        return orePool;
    }

    /**
     * Matches registry path text, not ore data: a path like "deepslate_tin_ore" passes for
     * overworld only, "nether_silver_ore" for nether only, and one containing both "nether" and
     * "deepslate" passes for both. Blocks whose default state lacks the field_33715 tag are
     * rejected first.
     */
    public static boolean isCompatibleModdedOre(class_2248 block, boolean netherVariant) {
        if (!block.method_9564().method_26164(class_3481.field_33715)) return false;

        IdentifierPathInfo info = new IdentifierPathInfo(block);

        String path = info.path;
        boolean looksLikeOre = path.contains("ore") || path.contains("debris");
        if (!looksLikeOre) return false;

        boolean looksNether = path.contains("nether") || path.contains("quartz") || path.contains("debris");
        boolean looksOverworld = !looksNether || path.contains("deepslate");

        return netherVariant ? looksNether : looksOverworld;
    }

    // Namespace and path of a block's registry id
    private record IdentifierPathInfo(String namespace, String path) {
        /**
         * Resolves the block's registry id twice, once for the namespace and once for the path.
         */
        private IdentifierPathInfo(class_2248 block) {
            this(class_7923.field_41175.method_10221(block).method_12836(),
                    class_7923.field_41175.method_10221(block).method_12832());
        }
    }

    /**
     * Returns index 0 of the first row holding oreBlock; blocks in no row, such as nether or
     * modded ores, come back unchanged.
     */
    public static class_2248 getStoneVariant(class_2248 oreBlock) {
        for (class_2248[] pair : ORE_PAIRS) {
            if (pair[0] == oreBlock || pair[1] == oreBlock) return pair[0];
        }
        return oreBlock;
    }

    /**
     * Same lookup as getStoneVariant, but returns index 1 of the matching row.
     */
    public static class_2248 getDeepslateVariant(class_2248 oreBlock) {
        for (class_2248[] pair : ORE_PAIRS) {
            if (pair[0] == oreBlock || pair[1] == oreBlock) return pair[1];
        }
        return oreBlock;
    }

    /**
     * Builds a new list of the six adjacent positions; its order decides which neighbour ore
     * convertVein records for a position.
     */
    private static List<class_2338> getNeighbors(class_2338 pos) {
        List<class_2338> neighbors = new ArrayList<>(6);
        neighbors.add(pos.method_10084().method_10062());
        neighbors.add(pos.method_10074().method_10062());
        neighbors.add(pos.method_10095().method_10062());
        neighbors.add(pos.method_10072().method_10062());
        neighbors.add(pos.method_10078().method_10062());
        neighbors.add(pos.method_10067().method_10062());
        return neighbors;
    }

    /**
     * Gives the first row matching either entry, or -1 for blocks in no row.
     */
    public static int findOrePairIndex(class_2248 oreBlock) {
        for (int i = 0; i < ORE_PAIRS.length; i++) {
            if (ORE_PAIRS[i][0] == oreBlock || ORE_PAIRS[i][1] == oreBlock) return i;
        }
        return -1;
    }
}
