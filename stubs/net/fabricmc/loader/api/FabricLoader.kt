// Stand-in for Fabric Loader, part of the host (Minecraft with Fabric), which no registry here serves.
package net.fabricmc.loader.api

import com.google.gson.JsonParser
import net.fabricmc.api.ClientModInitializer
import java.nio.file.Path

class FabricLoader {
    val configDir: Path = Path.of("config")

    companion object {
        private val instance = FabricLoader()

        fun getInstance() = instance
    }
}

/** The loader's part: starts each client entrypoint that fabric.mod.json lists. */
fun main() {
    val mod = FabricLoader::class.java.getResourceAsStream("/fabric.mod.json")!!.reader().use {
        JsonParser.parseReader(it).asJsonObject
    }
    for (entrypoint in mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
        val initializer = Class.forName(entrypoint.asString).getDeclaredConstructor().newInstance()
        (initializer as ClientModInitializer).onInitializeClient()
    }
}
