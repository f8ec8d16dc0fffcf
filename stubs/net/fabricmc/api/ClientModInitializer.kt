// Stand-in for Fabric Loader's client entrypoint type; no registry here serves the host.
package net.fabricmc.api

interface ClientModInitializer {
    fun onInitializeClient()
}
