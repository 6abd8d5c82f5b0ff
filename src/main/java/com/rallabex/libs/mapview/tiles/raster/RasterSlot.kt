/*
 * Draws one fractional sub-rectangle of a raster tile bitmap, stretched to fill the whole
 * composable area.
 */
package com.rallabex.libs.mapview.tiles.raster

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * The caller picks which part of the tile shows through src, and the caller's modifier still
 * decides the slot's bounds.
 */
@Composable
fun RasterSlot(
    tile: ImageBitmap,
    src: Rect,
    modifier: Modifier = Modifier,
) {
    // Canvas có kích thước theo modifier truyền vào (fillMaxSize là OK cho slot)
    Canvas(modifier = modifier.fillMaxSize()) {
        // Chuyển src rect [0..1] -> pixel của tile gốc
        val srcOffset = IntOffset(
            x = (src.left * tile.width).roundToInt(),
            y = (src.top * tile.height).roundToInt()
        )
        // For a 256-pixel-wide tile with src.left 0.25 and src.right 0.75, the offset x is 64 and
        // the width is 128 pixels.
        val srcSize = IntSize(
            width = ((src.right - src.left) * tile.width).roundToInt(),
            height = ((src.bottom - src.top) * tile.height).roundToInt()
        )

        // The destination is the full canvas size, so the source region is scaled to fit without
        // keeping its aspect ratio.
        drawImage(
            image = tile,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstOffset = IntOffset.Zero,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
        )
    }
}
