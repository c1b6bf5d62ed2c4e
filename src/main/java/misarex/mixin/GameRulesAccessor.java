/*
 * Mixin invoker that exposes the static register of class_1928, adding a rule by name, category
 * and type and returning the resulting class_4313; Mixin replaces the throwing body.
 */
package misarex.mixin;

import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1928.class)
public interface GameRulesAccessor {

    @Invoker("register")
    static <T extends class_1928.class_4315<T>> class_1928.class_4313<T> callRegister(String name, class_1928.class_5198 category, class_1928.class_4314<T> type) {
        throw new AssertionError();
    }
}
