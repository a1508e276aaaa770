// Stand-in for Fabric API's PayloadTypeRegistry: one direction's payload codecs and receivers; a payload crosses by being encoded and decoded.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Codecs and receivers sit in plain maps; register here silently replaces an earlier codec for the
 * same type and returns nothing, unlike Fabric API, which throws on a duplicate.
 */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry CLIENTBOUND_PLAY = new PayloadTypeRegistry();
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new LinkedHashMap<>();
    private final Map<CustomPacketPayload.Type<?>, Object> receivers = new HashMap<>();

    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND_PLAY; }
    public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND_PLAY; }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        codecs.put(type, codec);
    }

    public Set<CustomPacketPayload.Type<?>> types() {
        return codecs.keySet();
    }

    public boolean registerReceiver(CustomPacketPayload.Type<?> type, Object receiver) {
        if (!codecs.containsKey(type)) throw new IllegalArgumentException("Cannot register a receiver for " + type.id() + ": its payload type is not registered");
        return receivers.put(type, receiver) == null;
    }

    public Object receiver(CustomPacketPayload.Type<?> type) {
        return receivers.get(type);
    }

    /** Encodes the payload with its codec and decodes it again, as it reaches the other side. */
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> T transfer(T payload) {
        StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) codecs.get(payload.type());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered");
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        return codec.decode(buffer);
    }
}
