/*
 * Mixin invoker that exposes the static create of class_1928.class_4310, returning a class_4314
 * built from the given initial value; Mixin replaces the throwing body.
 */
package misarex.mixin;

import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1928.class_4310.class)
public interface BooleanRuleAccessor {

    @Invoker("create")
    static class_1928.class_4314<class_1928.class_4310> callCreate(boolean initialValue) {
        throw new AssertionError();
    }
}
