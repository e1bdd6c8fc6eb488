/*
 * Lets Html tag handling route element parsing through a ColorTagHandler. The first time Html
 * calls handleTag, this object installs itself as the XMLReader's content handler and remembers
 * the original handler and the output Editable. From then on, each start or end element goes first
 * to the ColorTagHandler, and only elements it reports as unhandled reach the original handler.
 * All other SAX events are forwarded unchanged, so delegate must be set before any of them
 * arrives.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class HtmlTagFilterHandler implements ContentHandler, Html.TagHandler {
    public transient int count;
    public transient float scale;
    /**
     * The reader's original content handler. It stays null until handleTag first runs, and every
     * forwarding method would throw NullPointerException before then.
     */
    public ContentHandler delegate;
    /**
     * The Editable that Html is building; it is passed to the ColorTagHandler so that its output
     * lands in the same text.
     */
    public Editable output;
    public final ColorTagHandler tagFilter;

    public HtmlTagFilterHandler(int color) {
        // tagFilter is final and always created here, so the null checks in startElement and
        // endElement always pass.
        this.tagFilter = new ColorTagHandler(color);
    }

    public float ratio(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public long version() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override // org.xml.sax.ContentHandler
    public void characters(char[] ch, int start, int length) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.characters(ch, start, length);
    }

    @Override // org.xml.sax.ContentHandler
    public void endDocument() throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.endDocument();
    }

    @Override // org.xml.sax.ContentHandler
    public void endElement(String uri, String localName, String qName) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TagHandler tagHandler = this.tagFilter;
        // When the filter returns true it has consumed the closing tag and the original handler
        // never sees it; otherwise Html processes the tag as usual.
        if (tagHandler != null && !tagHandler.handleTag(false, localName, this.output, null)) {
            this.delegate.endElement(uri, localName, qName);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public void endPrefixMapping(String prefix) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.endPrefixMapping(prefix);
    }

    @Override // android.text.Html.TagHandler
    public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only the first call swaps handlers. Later calls, which come from the original handler
        // for tags it does not know, do nothing, and this keeps the object from becoming its own
        // delegate and looping.
        if (this.delegate == null) {
            this.output = editable;
            this.delegate = xmlReader.getContentHandler();
            // The tag that triggered this call has already reached the original handler; only
            // events after it come through this object.
            xmlReader.setContentHandler(this);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.ignorableWhitespace(ch, start, length);
    }

    @Override // org.xml.sax.ContentHandler
    public void processingInstruction(String target, String data) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.processingInstruction(target, data);
    }

    @Override // org.xml.sax.ContentHandler
    public void setDocumentLocator(Locator locator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.setDocumentLocator(locator);
    }

    @Override // org.xml.sax.ContentHandler
    public void skippedEntity(String name) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.skippedEntity(name);
    }

    @Override // org.xml.sax.ContentHandler
    public void startDocument() throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.startDocument();
    }

    @Override // org.xml.sax.ContentHandler
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TagHandler tagHandler = this.tagFilter;
        // Start tags pass their attributes to the filter, while end tags pass null; a start tag
        // the filter consumes is also hidden from the original handler.
        if (tagHandler != null && !tagHandler.handleTag(true, localName, this.output, attributes)) {
            this.delegate.startElement(uri, localName, qName, attributes);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.delegate.startPrefixMapping(prefix, uri);
    }
}
