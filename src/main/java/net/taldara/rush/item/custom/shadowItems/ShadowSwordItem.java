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

public class ShadowSwordItem extends ShadowItem {
    public ShadowSwordItem(class_1792.class_1793 settings) {
        // Durability 90 matches SHADOW_SWORD_COOLDOWN, which swap uses to scale remaining
        // cooldown.
        super(settings.method_66333(class_9886.field_52590, 3f, -2.4f).method_62832(90f));
    }


    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The effect is granted only on the server world, so it is applied once rather than per
        // side.
        if (world instanceof class_3218 serverWorld)  {
            // Lasts 200 ticks at amplifier 2; all forms play the same sound in the same category.
            user.method_6092(new class_1293(class_1294.field_5907, 200, 2, true, true));
            serverWorld.method_54762(user, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248);
        }
        return class_1269.field_5812;
    }
}
