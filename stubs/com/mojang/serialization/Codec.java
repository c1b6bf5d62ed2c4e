// Stand-in for Mojang's serialization Codec, which no registry here serves: a type only.
package com.mojang.serialization;

public interface Codec<A> {
}
