package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Adapts a map entry for a member name. A TokenWriter pulls the entry from its iterator, and any
 * other stream turns its pending name state into a value state.
 */
final class MapEntryNameAdapter extends JsonAdapter {
    @Override
    public final void write(TokenStream writer) throws IOException {
        if (writer instanceof TokenWriter) {
            TokenWriter jsonWriter = (TokenWriter) writer;
            jsonWriter.expect(JsonToken.NAME);
            // This consumes the next map entry from the writer's iterator. The value is pushed
            // before the key.
            Map.Entry emit = (Map.Entry) ((Iterator) jsonWriter.getIterator()).next();
            jsonWriter.value(emit.getValue());
            jsonWriter.value(new StringWrapper((String) emit.getKey()));
        } else {
            TokenStream reader = writer;
            int p = reader.peeked;

            // A peeked value of 0 means nothing is buffered yet, so peek() supplies the state.
            if (p == 0) {
                p = reader.peek();
            }
            // Pending name states 12, 13 and 14 become value states 8, 9 and 10
            if (p == 13) {
                reader.peeked = 9;
            } else if (p == 12) {
                reader.peeked = 8;
            } else if (p == 14) {
                reader.peeked = 10;
            } else {
                throw new IllegalStateException("Expected a name but was " + reader.describeToken() + reader.describeLocation());
            }
        }
    }
}
