/*
 * Encodes text as a Data Matrix barcode with ZXing's encoder classes and returns it as a
 * BitMatrix. encode checks its inputs and reads optional shape and size hints. It then compresses
 * the text into codewords, picks a symbol size, adds ECC 200 error correction and lays the
 * codewords out in a data grid. encodeMatrix wraps every data region in its finder and timing
 * borders, and scaleMatrix enlarges and centers the symbol within the requested pixel size.
 */
package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class DataMatrixWriter implements Writer {

    /**
     * Scales by the largest whole factor that fits both dimensions and centers the result; e.g. a
     * 12x12 symbol in 100x80 gets scale min(8, 6) = 6 and fills 72x72 at left 14, top 4. If either
     * requested side is below the symbol's, the output is the bare symbol at scale 1 with no
     * padding, which also covers a 0x0 request.
     */
    private static BitMatrix scaleMatrix(ByteMatrix matrix, int scaledWidth, int scaledHeight) {
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();

        int outputWidth = Math.max(scaledWidth, matrixWidth);
        int outputHeight = Math.max(scaledHeight, matrixHeight);

        int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);

        int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
        int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

        BitMatrix output;

        if (scaledHeight < matrixHeight || scaledWidth < matrixWidth) {
            leftPadding = 0;
            topPadding = 0;
            output = new BitMatrix(matrixWidth, matrixHeight);
        } else {
            output = new BitMatrix(scaledWidth, scaledHeight);
        }

        output.clear();
        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += scale) {

            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += scale) {
                if (matrix.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, scale, scale);
                }
            }
        }
        return output;
    }

    /**
     * Builds the bordered symbol row by row: each data region of matrixWidth by matrixHeight gains
     * one row above and below and one column on each side, so 10x10 regions each become 12x12.
     */
    private static BitMatrix encodeMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int scaledWidth, int scaledHeight) {
        int matrixWidth = symbolInfo.getSymbolDataWidth();
        int matrixHeight = symbolInfo.getSymbolDataHeight();

        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        int outputY = 0;
        for (int matrixY = 0; matrixY < matrixHeight; matrixY++) {
            // Before a region's first data row, writes a row alternating dark and light across the
            // full width, dark at even x.
            if (matrixY % symbolInfo.matrixHeight == 0) {
                int outputX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(outputX, outputY, x % 2 == 0);
                    outputX++;
                }
                outputY++;
            }

            int outputX = 0;
            for (int matrixX = 0; matrixX < matrixWidth; matrixX++) {
                // A dark module opens every region on the left of each data row.
                if (matrixX % symbolInfo.matrixWidth == 0) {
                    matrix.set(outputX, outputY, true);
                    outputX++;
                }

                matrix.set(outputX, outputY, placement.getBit(matrixX, matrixY));
                outputX++;

                // The module closing a region on the right alternates with the row's parity: dark
                // on even rows, light on odd ones.
                if (matrixX % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                    matrix.set(outputX, outputY, matrixY % 2 == 0);
                    outputX++;
                }
            }

            outputY++;

            // After a region's last data row, a fully dark row closes it at the bottom.
            if (matrixY % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                int x = 0;
                for (int outputZ = 0; outputZ < symbolInfo.getSymbolWidth(); outputZ++) {
                    matrix.set(x, outputY, true);
                    x++;
                }
                outputY++;
            }
        }

        return scaleMatrix(matrix, scaledWidth, scaledHeight);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        // Only negative sizes are rejected; a zero width or height still yields the unscaled
        // symbol through scaleMatrix.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // Defaults used when hints is null or lacks a key: no forced shape and no size limits.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        Dimension minSize = null;
        Dimension maxSize = null;
        if (hints != null) {
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (minSize == null) {
                minSize = null;
            }
            maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (maxSize == null) {
                maxSize = null;
            }
        }

        String encodedContents = HighLevelEncoder.encodeHighLevel(
                contents,
                shape,
                minSize,
                maxSize);

        // Picks a symbol whose capacity holds the encoded codewords within the shape and size
        // limits; the final true makes lookup throw rather than return null when none fits.
        SymbolInfo symbolInfo = SymbolInfo.lookup(
                encodedContents.length(),
                shape,
                minSize,
                maxSize,
                true);

        // Appends error-correction codewords; the placement then maps all codewords to bit
        // positions in the data grid, without borders.
        String codewords = ErrorCorrection.encodeECC200(encodedContents, symbolInfo);
        DefaultPlacement placement = new DefaultPlacement(
                codewords,
                symbolInfo.getSymbolDataWidth(),
                symbolInfo.getSymbolDataHeight());
        placement.place();

        return encodeMatrix(placement, symbolInfo, width, height);
    }
}
