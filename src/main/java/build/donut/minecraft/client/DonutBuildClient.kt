/*
 * Fabric client entrypoint whose only start-up work is loading the stored configuration.
 */
package build.donut.minecraft.client

import build.donut.minecraft.client.config.DonutBuildConfig
import net.fabricmc.api.ClientModInitializer

class DonutBuildClient : ClientModInitializer {
    override fun onInitializeClient() {
        DonutBuildConfig.load()
    }
}
