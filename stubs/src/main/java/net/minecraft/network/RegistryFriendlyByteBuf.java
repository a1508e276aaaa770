// Stand-in for Minecraft's RegistryFriendlyByteBuf: the buffer a payload is written to; the mod's unit codecs write nothing.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
