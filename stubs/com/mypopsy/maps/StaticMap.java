// Stand-in for the mypopsy StaticMap builder: keeps the map's size, zoom, markers, paths and key,
// and builds a Google Static Maps image URL from them. Written from the app's calls only.
package com.mypopsy.maps;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects a map request through chained calls and turns it into a Google Static Maps URL only
 * when toString or toURL runs, and both throw IllegalStateException until size has been set.
 * Markers and paths keep their call order, each marker becoming its own markers parameter and each
 * path one path parameter, with colours rewritten from Android ARGB and coordinates rounded to six
 * decimals with trailing zeros dropped. For example, size(400, 300), zoom(14) and an opaque
 * 0xFFFF0000 marker at 48.8584, 2.2945 give
 * ?size=400x300&zoom=14&markers=color:0xFF0000%7C48.8584,2.2945 after the base URL, and a
 * URL-encoded key comes last.
 */
public class StaticMap {

    private static final String BASE_URL = "https://maps.googleapis.com/maps/api/staticmap";
    /** "|" written the way the app's own style parameters write it. */
    private static final String SEPARATOR = "%7C";

    private int width = -1;
    private int height = -1;
    private Integer zoom;
    private String key;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Path> paths = new ArrayList<>();

    public StaticMap() {
    }

    public StaticMap size(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("size must be positive: " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
        return this;
    }

    public StaticMap zoom(int zoom) {
        this.zoom = zoom;
        return this;
    }

    public StaticMap key(String key) {
        this.key = key;
        return this;
    }

    public StaticMap marker(Marker.Style style, GeoPoint... locations) {
        for (GeoPoint location : locations) {
            markers.add(new Marker(style, location));
        }
        return this;
    }

    public StaticMap path(Path.Style style, GeoPoint... points) {
        paths.add(new Path(style, Arrays.asList(points)));
        return this;
    }

    /** The image URL; a map without a size cannot be drawn. */
    public URL toURL() {
        try {
            return new URL(toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("StaticMap needs a size");
        }
        StringBuilder url = new StringBuilder(BASE_URL);
        url.append("?size=").append(width).append('x').append(height);
        if (zoom != null) {
            url.append("&zoom=").append(zoom);
        }
        for (Marker marker : markers) {
            url.append("&markers=");
            if (marker.style.color != null) {
                url.append("color:").append(colorParam(marker.style.color)).append(SEPARATOR);
            }
            url.append(point(marker.location));
        }
        for (Path path : paths) {
            url.append("&path=");
            if (path.style.color != null) {
                url.append("color:").append(colorParam(path.style.color)).append(SEPARATOR);
            }
            if (path.style.stroke != null) {
                url.append("weight:").append(path.style.stroke);
            }
            for (GeoPoint p : path.points) {
                url.append(SEPARATOR).append(point(p));
            }
        }
        if (key != null) {
            try {
                url.append("&key=").append(URLEncoder.encode(key, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return url.toString();
    }

    /** Android ARGB int to 0xRRGGBB, or 0xRRGGBBAA when not opaque. */
    private static String colorParam(int argb) {
        int alpha = (argb >>> 24) & 0xFF;
        int rgb = argb & 0xFFFFFF;
        if (alpha == 0xFF) {
            return String.format("0x%06X", rgb);
        }
        return String.format("0x%06X%02X", rgb, alpha);
    }

    private static String point(GeoPoint p) {
        return coordinate(p.latitude) + "," + coordinate(p.longitude);
    }

    private static String coordinate(double value) {
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A latitude/longitude pair in degrees. */
    public static class GeoPoint {
        private final double latitude;
        private final double longitude;

        public GeoPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** One marker: its style and where it stands. */
    public static class Marker {
        private final Style style;
        private final GeoPoint location;

        Marker(Style style, GeoPoint location) {
            this.style = style;
            this.location = location;
        }

        public static class Style {
            private final Integer color;

            private Style(Builder builder) {
                this.color = builder.color;
            }

            public static Builder builder() {
                return new Builder();
            }

            public static class Builder {
                private Integer color;

                public Builder color(int argb) {
                    this.color = argb;
                    return this;
                }

                public Style build() {
                    return new Style(this);
                }
            }
        }
    }

    /** One line through the points, in order. */
    public static class Path {
        private final Style style;
        private final List<GeoPoint> points;

        Path(Style style, List<GeoPoint> points) {
            this.style = style;
            this.points = points;
        }

        public static class Style {
            private final Integer color;
            private final Integer stroke;

            private Style(Builder builder) {
                this.color = builder.color;
                this.stroke = builder.stroke;
            }

            public static Builder builder() {
                return new Builder();
            }

            public static class Builder {
                private Integer color;
                private Integer stroke;

                public Builder color(int argb) {
                    this.color = argb;
                    return this;
                }

                /** Line width in pixels. */
                public Builder stroke(int width) {
                    this.stroke = width;
                    return this;
                }

                public Style build() {
                    return new Style(this);
                }
            }
        }
    }
}
