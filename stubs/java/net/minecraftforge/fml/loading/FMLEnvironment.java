// Stand-in for Forge's environment: the host is a client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed to CLIENT, where Forge sets it from the side that was launched.
     */
    public static final Dist dist = Dist.CLIENT;
}
