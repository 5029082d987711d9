/*
 * Files the stand-in hosts serve in place of stored media: plain placeholder pictures (brand logos, product, blog
 * and video pictures), trip map pictures drawn from a trip's coordinates, and invoice PDFs written from the invoice.
 */
package standin.server;

import com.google.gson.JsonArray;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws PNG pictures in memory with Java2D and returns their bytes through png(), and writes a
 * small PDF by hand. Placeholder pictures take their hue from the name's hash, so the same name
 * always gives the same colour. routeMap scales latitude and longitude by the same span, the
 * larger of the two, so the route keeps its shape inside a 10% margin; y is flipped so north is
 * up, with a blue start dot and a red end dot. pdf records each object's character offset for the
 * xref table; ISO-8859-1 output makes those offsets equal byte offsets.
 */
final class Media {
    private Media() {}

    /** A solid picture whose colour follows from its name, with a lighter band so it is not uniform. */
    static byte[] placeholder(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.8f);
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        g.fillRect(0, h * 2 / 3, w, h / 3);
        g.dispose();
        return png(img);
    }

    /** The trip's route (coordinates [lat, lng]) drawn as a line on a light background, north up. */
    static byte[] routeMap(JsonArray coords, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xEEF1EC));
        g.fillRect(0, 0, w, h);
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (int i = 0; i < coords.size(); i++) {
            double la = coords.get(i).getAsJsonArray().get(0).getAsDouble(), lo = coords.get(i).getAsJsonArray().get(1).getAsDouble();
            minLat = Math.min(minLat, la); maxLat = Math.max(maxLat, la); minLng = Math.min(minLng, lo); maxLng = Math.max(maxLng, lo);
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-4), pad = 0.1;
        int[] xs = new int[coords.size()], ys = new int[coords.size()];
        for (int i = 0; i < coords.size(); i++) {
            double la = coords.get(i).getAsJsonArray().get(0).getAsDouble(), lo = coords.get(i).getAsJsonArray().get(1).getAsDouble();
            xs[i] = (int) (w * (pad + (1 - 2 * pad) * ((lo - minLng) / span)));
            ys[i] = (int) (h * (1 - pad - (1 - 2 * pad) * ((la - minLat) / span)));
        }
        g.setColor(new Color(0x2E7D32));
        g.setStroke(new BasicStroke(Math.max(2, w / 100f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.drawPolyline(xs, ys, xs.length);
        if (xs.length > 0) {
            g.setColor(new Color(0x1565C0));
            g.fillOval(xs[0] - 5, ys[0] - 5, 10, 10);
            g.setColor(new Color(0xC62828));
            g.fillOval(xs[xs.length - 1] - 5, ys[ys.length - 1] - 5, 10, 10);
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Width and height of a stored picture, or {0, 0} when it is no picture ImageIO reads. */
    static int[] size(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new java.io.ByteArrayInputStream(data));
            return img == null ? new int[]{0, 0} : new int[]{img.getWidth(), img.getHeight()};
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }

    /** A one-page PDF (Helvetica) holding the given lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 56 780 Td 15 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?")).append(") '\n");
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
