package net.taldara.rush.item.custom.shadowItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class ShadowAxeItem extends ShadowItem {
    public ShadowAxeItem(class_1792.class_1793 settings) {
        // Durability 90 matches SHADOW_AXE_COOLDOWN, which ShadowItem uses when scaling the
        // remaining cooldown on a swap.
        super(settings.method_67190(class_9886.field_52590, 5f, -3f).method_62832(90f));
    }


    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Effect and sound are applied only on the server world; the client branch just returns
        // the same result.
        if (world instanceof class_3218 serverWorld)  {
            // Lasts 200 ticks at amplifier 3; the two true flags are passed for every form's
            // effect.
            user.method_6092(new class_1293(class_1294.field_5910, 200, 3, true, true));
            serverWorld.method_54762(user, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248);
        }
        return class_1269.field_5812;
    }


}
