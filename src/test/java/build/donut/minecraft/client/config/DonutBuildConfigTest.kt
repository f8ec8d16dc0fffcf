/*
 * Tests configuration loading against the real disk: a start with no file must write defaults, and
 * a file holding another base URL, nothing, or malformed JSON must still yield the default base
 * URL.
 */
package build.donut.minecraft.client.config

import net.fabricmc.loader.api.main
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class DonutBuildConfigTest {
    private val official = "\"apiBaseUrl\": \"https://builds.example\""

    @Test
    fun startWritesDefaultsWhenFileIsMissing() {
        val path = Path.of("config/donut-build-browser.json")
        Files.deleteIfExists(path)
        // Runs the stub loader, which reads fabric.mod.json and starts each listed client
        // entrypoint, so the file appears only through that path.
        main()
        assertTrue(Files.readString(path).contains(official))
    }

    @Test
    fun loadRepairsFileThatIsThere() {
        val path = DonutBuildConfig.configPath()
        Files.createDirectories(path.parent)
        // Each case is loaded in turn; the last one leaves the file on disk.
        for (content in listOf("{\"apiBaseUrl\": \"https://other.example/\"}", "", "{broken")) {
            Files.writeString(path, content)
            DonutBuildConfig.load()
            assertEquals("https://builds.example", DonutBuildConfig.apiBaseUrl())
        }
        // The broken file, the last one above, is replaced on disk by the defaults.
        assertTrue(Files.readString(path).contains(official))
    }
}
