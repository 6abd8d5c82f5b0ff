/*
 * Builds a four-colour 100x100 tile, draws it through RasterSlot into a 200x100 offscreen scene,
 * and checks that only the source rectangle (given as fractions of the tile) fills the whole slot.
 */
package com.rallabex.libs.mapview.tiles.raster

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.*
import org.junit.Assert.assertEquals
import org.junit.Test

class RasterSlotTest {
    @Test
    fun drawsOnlySrcStretchedOverSlot() {
        // Tile 100x100: đỏ | xanh lá ở trên, xanh dương | vàng ở dưới
        val tile = ImageBitmap(100, 100)
        val canvas = Canvas(tile)
        // Index i picks column i%2 and row i/2; for example, i=3 gives the square from (50,50) to
        // (100,100).
        listOf(Color.Red, Color.Green, Color.Blue, Color.Yellow).forEachIndexed { i, c ->
            canvas.drawRect(Rect(i % 2 * 50f, i / 2 * 50f, i % 2 * 50f + 50, i / 2 * 50f + 50), Paint().apply { color = c })
        }
        // Phần 50x50 ở giữa nửa phải kéo giãn lên slot 200x100
        val scene = ImageComposeScene(200, 100) { RasterSlot(tile, Rect(0.5f, 0.25f, 1f, 0.75f)) }
        val pixels = scene.render().toComposeImageBitmap().toPixelMap()
        scene.close()
        // The test samples columns near both edges and the centre, and rows 10 and 90 stay clear
        // of the colour boundary at y=50.
        for (x in listOf(3, 100, 196)) {
            assertEquals(Color.Green, pixels[x, 10])
            assertEquals(Color.Yellow, pixels[x, 90])
        }
    }
}
