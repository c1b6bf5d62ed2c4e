// Stand-in for Fabric API's BiomeModifications, not the real API; generate() plays the host's
// world generation of the placed features selected for a biome.
package net.fabricmc.fabric.api.biome.v1;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5821;
import net.minecraft.class_6796;
import net.minecraft.class_7923;

public final class BiomeModifications {
	private record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> key) {
	}

	private static final List<Addition> ADDITIONS = new ArrayList<>();

	public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> key) {
		// The step is stored but generate never reads it, so features run in registration order,
		// whereas the game generates a biome's features grouped by their step.
		ADDITIONS.add(new Addition(selector, step, key));
	}

	/**
	 * Runs at the origin each placed feature selected for the biome, through its data files;
	 * placement modifiers are not applied. Returns the ids of the feature types run.
	 */
	@SuppressWarnings("unchecked")
	public static List<class_2960> generate(class_1959 biome, class_3218 world, class_2338 origin) {
		List<class_2960> ran = new ArrayList<>();
		for (Addition addition : ADDITIONS) {
			if (!addition.selector().test(new BiomeSelectionContext(biome))) continue;
			class_2960 configured = new class_2960(read("placed_feature", addition.key().id).get("feature").getAsString());
			class_2960 type = new class_2960(read("configured_feature", configured).get("type").getAsString());
			for (class_3031<?> feature : class_7923.field_41144) {
				if (!class_7923.field_41144.method_10221(feature).equals(type)) continue;
				((class_3031<class_3111>) feature).method_13151(new class_5821<>(world, world.method_8409(), origin));
				ran.add(type);
			}
		}
		return ran;
	}

	private static JsonObject read(String folder, class_2960 id) {
		String path = "/data/" + id.method_12836() + "/worldgen/" + folder + "/" + id.method_12832() + ".json";
		InputStream in = BiomeModifications.class.getResourceAsStream(path);
		if (in == null) throw new IllegalStateException("Missing data file " + path);
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException exception) {
			throw new IllegalStateException("Unreadable data file " + path, exception);
		}
	}
}
