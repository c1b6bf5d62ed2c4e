package misarex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class VeinshifterOreClient implements ClientModInitializer {
	/**
	 * Empty by design; kept so the client entrypoint declared for the mod resolves.
	 */
	@Override
	public void onInitializeClient() {
		// No client-specific initialization needed for this mod
	}
}
