package standin.nfc

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

/** Hands each APDU the reader sends over IsoDep to the stand-in chip, as the NFC service would. */
@Implements(IsoDep::class)
class ShadowChipIsoDep : ShadowIsoDep() {
    @Implementation
    public override fun transceive(data: ByteArray): ByteArray = chip.transceive(data)

    companion object {
        lateinit var chip: PassportChipStandIn
    }
}

/** A tag of the test passport's chip, as the NFC service hands it to the app; its APDUs go to [ShadowChipIsoDep]. */
fun chipTag(): Tag {
    ShadowChipIsoDep.chip = ShadowChipIsoDep::class.java.getResourceAsStream("/passport/test-passport.txt")!!.use { PassportChipStandIn.load(it) }
    return Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3 /* ISO-DEP */), arrayOf(Bundle()), 0L)
}
