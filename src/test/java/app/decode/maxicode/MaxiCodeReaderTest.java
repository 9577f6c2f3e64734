/*
 * Draws MaxiCode symbols with the Okapi library, binarizes each image the way zxing does, and
 * checks that MaxiCodeReader gives back the encoded text. render and symbol build every input. The
 * tests cover a mode 4 message, a mode 2 message with and without a structured header, and an
 * image that holds no symbol.
 */
package app.decode.maxicode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import uk.org.okapibarcode.backend.MaxiCode;
import uk.org.okapibarcode.graphics.Color;
import uk.org.okapibarcode.output.Java2DRenderer;

public class MaxiCodeReaderTest {

    /**
     * Pixels per unit of the symbol's own size; it sets both the image size and the renderer's
     * scale.
     */
    private static final double SCALE = 4;

    /** Draws the symbol alone, with no quiet zone, as the reader's pure-barcode scan expects. */
    private static BinaryBitmap render(MaxiCode symbol) {
        symbol.setQuietZoneHorizontal(0);
        symbol.setQuietZoneVertical(0);
        // Size times SCALE, rounded up so the image is never smaller than the drawn symbol.
        BufferedImage image = new BufferedImage((int) Math.ceil(symbol.getWidth() * SCALE),
                (int) Math.ceil(symbol.getHeight() * SCALE), BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D graphics = image.createGraphics();
        new Java2DRenderer(graphics, SCALE, Color.WHITE, Color.BLACK).render(symbol);
        graphics.dispose();
        // HybridBinarizer turns the gray image into the black and white bits the reader works on.
        return new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)));
    }

    private static MaxiCode symbol(int mode, String primary, String text) {
        MaxiCode symbol = new MaxiCode();
        symbol.setMode(mode);
        // Only the mode 2 test passes a primary message; the mode 4 test passes null and sets only
        // the content.
        if (primary != null) {
            symbol.setPrimary(primary);
        }
        symbol.setContent(text);
        return symbol;
    }

    @Test
    public void aMode4SymbolGivesItsTextBack() throws Exception {
        // Upper and lower case, a numeric run and an accented letter go through code sets A, B and D.
        String text = "Parcel 7, room b-12: 123456789 Zoë";
        Result result = new MaxiCodeReader().decode(render(symbol(4, null, text)));
        assertEquals(text, result.getText());
        // The symbol's mode comes back as the error correction level metadata, as a string.
        assertEquals("4", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void aStructuredCarrierPutsPostcodeCountryAndServiceBeforeTheText() throws Exception {
        // Mode 2 carries a numeric postcode (152382802), the country (840) and the service (001).
        String header = "[)>\u001e01\u001d96";
        Result withHeader = new MaxiCodeReader().decode(
                render(symbol(2, "152382802840001", header + "1Z00004951\u001dUPSN")));
        // With the header, the postcode, country and service follow it, each ended by a group
        // separator. Without a header, they lead the text.
        assertEquals(header + "152382802\u001d840\u001d001\u001d1Z00004951\u001dUPSN",
                withHeader.getText());
        Result plain = new MaxiCodeReader().decode(render(symbol(2, "152382802840001", "Fragile")));
        assertEquals("152382802\u001d840\u001d001\u001dFragile", plain.getText());
    }

    @Test(expected = NotFoundException.class)
    public void anAllWhiteImageHoldsNoSymbol() throws Exception {
        // A new TYPE_BYTE_GRAY image starts all black, so it is filled white before decoding.
        BufferedImage white = new BufferedImage(90, 90, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D graphics = white.createGraphics();
        graphics.setColor(java.awt.Color.WHITE);
        graphics.fillRect(0, 0, 90, 90);
        graphics.dispose();
        new MaxiCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(white))));
    }
}
