// Stand-in for the host: net.minecraft.locale.Language of Minecraft 1.21.1: en_us from each mod's assets.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
			try {
				for (String ns : net.neoforged.fml.StandInHost.get().modIds) {
					for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json")))
						try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
							JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
						}
				}
			} catch (java.io.IOException e) {
				// A file that cannot be read stops the whole load here; the game's default
				// language logs such a file and goes on.
				throw new java.io.UncheckedIOException(e);
			}
		}
		return instance;
	}

	/** The host's client puts the language the player chose in place here. */
	public static synchronized void inject(Language language) {
		instance = language;
	}

	public String getOrDefault(String key) {
		return entries.getOrDefault(key, key);
	}
}
