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

public class ShadowShovelItem extends ShadowItem {
    public ShadowShovelItem(class_1792.class_1793 settings) {
        // Durability 60 matches SHADOW_SHOVEL_COOLDOWN, the shortest cooldown in the cycle.
        super(settings.method_67193(class_9886.field_52590, 1.5f, -3f)
                .method_62832(60f)
        );
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Effect and sound run only server-side; the client returns the same result without
        // touching the player.
        if (world instanceof class_3218 serverWorld)  {
            // Lasts 300 ticks at amplifier 1, the lowest amplifier of the four forms.
            user.method_6092(new class_1293(class_1294.field_5918, 300, 1, true, true));
            serverWorld.method_54762(user, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248);
        }
        return class_1269.field_5812;
    }


}
