/*
 * Places its block the way the parent item does, and once that placement reports success through
 * method_23665, with a world present where method_8608 is false, it asks
 * VeinshifterOre.scheduleConversion to convert the vein at the position from method_8037.
 */
package misarex.item;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

import misarex.VeinshifterOre;

public class VeinshifterOreItem extends class_1747 {

    public VeinshifterOreItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public class_1269 method_7712(class_1750 context) {
        class_1269 result = super.method_7712(context);

        if (result.method_23665() && context.method_8045() != null && !context.method_8045().method_8608()) {
            class_2338 pos = context.method_8037();
            VeinshifterOre.scheduleConversion(pos);
        }

        return result;
    }
}
