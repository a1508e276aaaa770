// Stand-in for Fabric API's FabricDataGenerator: the generator a data run hands its entrypoint.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
