/*
 * Shows an invite dialog that draws the invite link as a QR code, alongside the nickname, the
 * invite code and the link text. qrCodeBitmap builds the code from a ZXing bit matrix, and the
 * result is kept across recompositions until the link changes. The share button opens a system
 * chooser with a plain-text send intent, then closes the dialog through onClose.
 */
package com.telnerix.call.ui.invite

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.telnerix.call.ext.tryStartActivity
import com.telnerix.call.ui.invite.ComposableSingletonsInviteQRCodeDialogKt as Labels

/**
 * The invite poster: a QR code of [url] (the invite link), the inviter's [nickname] and [account]
 * (their invite code). 分享邀请码 shares the link and then calls [onClose]; 取消 or a tap outside
 * calls [onDismiss].
 */
@Composable
fun InviteQRCodeDialog(
    url: String,
    nickname: String,
    account: String,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
) {
    // Read here because the share click runs outside composition and needs a context to start the
    // chooser.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = Labels.titleText,
        text = {
            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // An empty link (not fetched yet) has no code to draw.
                if (url.isNotEmpty()) {
                    // Encoding runs only when url changes, not on every recomposition.
                    val qrCode = remember(url) { qrCodeBitmap(url) }
                    // The 400 px bitmap is scaled to 200 dp.
                    Image(bitmap = qrCode, contentDescription = "邀请二维码", modifier = Modifier.size(200.dp))
                }
                Text(nickname, fontWeight = FontWeight.Bold)
                Text("邀请码：$account")
                Text(url, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                    context.tryStartActivity(Intent.createChooser(send, "分享邀请码"))
                    onClose()
                },
                content = Labels.shareIcon
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = Labels.cancelText) },
    )
}

/** Draws [text] as a black-on-white QR code of [size]×[size] pixels. */
private fun qrCodeBitmap(text: String, size: Int = 400): ImageBitmap {
    // Encodes the text into a size×size bit matrix with a quiet zone one module wide.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
    // Fills the pixels row by row, as createBitmap expects: index it maps to x = it % size and y =
    // it / size, so with size 400, index 401 is (1, 1).
    val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
    // Builds an ARGB_8888 bitmap from the colour array, wrapped for Compose's Image.
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).asImageBitmap()
}
