// Stand-in for AndEngine's TMXLoader (obfuscated as org.a.d.b.c): reads a map's size, properties and object groups.
package org.a.d.b;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Loads .tmx maps from the assets with Android's pull parser.
 */
public class c {
    /** Tile property listener; no tile property is read, so it has no methods. */
    public interface a_2 {
    }

    private final android.content.res.AssetManager assets;

    public c(final android.content.res.AssetManager assets) {
        this.assets = assets;
    }

    /** Loads assets/assetPath. */
    public e a(final String assetPath) throws IOException {
        try (InputStream in = this.assets.open(assetPath)) {
            final XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, null);
            return read(parser);
        } catch (final XmlPullParserException ex) {
            // Parse errors come out as an IOException in this stub, where AndEngine's loader
            // throws its own load exception.
            throw new IOException("Bad TMX " + assetPath, ex);
        }
    }

    /**
     * Only the map size, the map and object properties and the object groups are read here; tile
     * layers, tilesets and all other properties are skipped, whereas AndEngine's loader also
     * builds the map's layers and tilesets.
     */
    private static e read(final XmlPullParser parser) throws XmlPullParserException, IOException {
        e map = null;
        f group = null;
        d object = null;
        // Element names from the root down to the current element.
        final ArrayList<String> path = new ArrayList<String>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG) {
                final String closed = path.remove(path.size() - 1);
                if (closed.equals("object")) {
                    object = null;
                } else if (closed.equals("objectgroup")) {
                    group = null;
                }
            } else if (event == XmlPullParser.START_TAG) {
                final String tag = parser.getName();
                final String owner = path.size() >= 2 ? path.get(path.size() - 2) : "";
                path.add(tag);
                if (tag.equals("map")) {
                    map = new e(number(parser, "width") * number(parser, "tilewidth"), number(parser, "height") * number(parser, "tileheight"));
                } else if (tag.equals("objectgroup") && map != null) {
                    group = new f();
                    map.c().add(group);
                } else if (tag.equals("object") && group != null) {
                    object = new d(number(parser, "x"), number(parser, "y"), number(parser, "width"), number(parser, "height"),
                            parser.getAttributeValue(null, "type"));
                    group.b().add(object);
                } else if (tag.equals("property")) {
                    final g property = new g(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                    if (owner.equals("object") && object != null) {
                        object.e().add(property);
                    } else if (owner.equals("map") && map != null) {
                        map.properties.add(property);
                    }
                }
            }
        }
        return map;
    }

    /** An attribute in whole pixels (Tiled may write decimals); 0 when absent. */
    private static int number(final XmlPullParser parser, final String attribute) {
        final String value = parser.getAttributeValue(null, attribute);
        return value == null ? 0 : Math.round(Float.parseFloat(value));
    }
}
