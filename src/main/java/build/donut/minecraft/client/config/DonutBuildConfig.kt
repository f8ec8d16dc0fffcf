/*
 * Keeps the build browser's settings in a JSON file in the Fabric config directory and holds a
 * parsed copy in memory. load reads the file, creates it if missing, rewrites it if reading fails,
 * and always forces the base URL to the built-in constant. Until load runs, callers get the data
 * class defaults.
 */
package build.donut.minecraft.client.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.fabricmc.loader.api.FabricLoader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path

private const val OFFICIAL_API_BASE_URL = "https://builds.example"

object DonutBuildConfig {
    private val gson = GsonBuilder().setPrettyPrinting().create()
    private val configPath: Path =
        FabricLoader.getInstance().configDir.resolve("donut-build-browser.json")

    /**
     * Volatile so that readers on other threads see the instance that load assigns.
     */
    @Volatile
    private var data: DonutBuildConfigData = DonutBuildConfigData()

    fun load() {
        data = runCatching {
            if (!Files.exists(configPath)) {
                val defaultConfig = DonutBuildConfigData(OFFICIAL_API_BASE_URL)
                save(defaultConfig)
                defaultConfig
            } else {
                // Gson returns null for an empty file, so that case falls back to defaults.
                val loaded = InputStreamReader(
                    Files.newInputStream(configPath),
                    StandardCharsets.UTF_8
                ).use { reader ->
                    gson.fromJson(reader, DonutBuildConfigData::class.java)
                        ?: DonutBuildConfigData()
                }
                loaded.copy(apiBaseUrl = OFFICIAL_API_BASE_URL)
            }
        }.getOrElse {
            val fallback = DonutBuildConfigData(OFFICIAL_API_BASE_URL)
            save(fallback)
            fallback
        }

        // The stored URL is always replaced by the official one.
        if (data.apiBaseUrl != OFFICIAL_API_BASE_URL) {
            data = data.copy(apiBaseUrl = OFFICIAL_API_BASE_URL)
            save(data)
        }
    }

    /**
     * A value such as "host/" becomes "host", so callers can append paths that start with a slash.
     */
    fun apiBaseUrl(): String =
        data.apiBaseUrl.removeSuffix("/")

    fun configPath(): Path = configPath

    private fun save(config: DonutBuildConfigData) {
        Files.createDirectories(configPath.parent)
        OutputStreamWriter(
            Files.newOutputStream(configPath),
            StandardCharsets.UTF_8
        ).use { writer ->
            gson.toJson(config, writer)
        }
    }
}
