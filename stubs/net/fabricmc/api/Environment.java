// Stand-in for the Fabric loader's side annotation; not the real loader.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
