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

public class ShadowPickaxeItem extends ShadowItem {
    public ShadowPickaxeItem(class_1792.class_1793 settings) {
        // Durability 300 matches SHADOW_PICKAXE_COOLDOWN, the longest cooldown of the four forms.
        super(settings.method_66330(class_9886.field_52590, 1f, -2.8f)
                .method_62832(300f)
        );
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server world applies the effect and plays the sound; on the client the branch
        // is skipped.
        if (world instanceof class_3218 serverWorld)  {
            // Lasts 1200 ticks at amplifier 3, the longest effect duration among the shadow forms.
            user.method_6092(new class_1293(class_1294.field_5917, 1200, 3, true, true));
            serverWorld.method_54762(user, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248);
        }
        return class_1269.field_5812;
    }


}
