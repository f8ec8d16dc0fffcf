/*
 * Holds the one persisted setting, the API base URL, mapped by Gson.
 */
package build.donut.minecraft.client.config

data class DonutBuildConfigData(
    val apiBaseUrl: String = "https://builds.example"
)
