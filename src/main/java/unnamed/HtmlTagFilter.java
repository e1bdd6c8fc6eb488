/*
 * Intercepts SAX events during HTML-to-text conversion. The first call to handleTag captures the
 * output Editable and the reader's current ContentHandler, then installs this object as the
 * reader's handler. From then on, every parse event passes through here. Element start and end
 * events go to tagState first, and only tags it declines reach the saved delegate. All other
 * events are forwarded unchanged. The forwarding methods dereference delegate directly, so they
 * rely on handleTag having run before the reader sends its next event.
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

/**
 * A helper class to override the default behavior of handling HTML tags. Supported tags are
 * respectively handled, and unsupported tags are passed back to the default handler.
 */
public final class HtmlTagFilter implements ContentHandler, Html.TagHandler {
    public transient float unusedFloat;
    public transient char unusedChar;
    public transient long unusedLong;

    /**
     * Decides for each element whether it handles the tag; when its handleTag returns true, the
     * event stops here and never reaches delegate.
     */
    public final HtmlSpanTagHandler tagState = new HtmlSpanTagHandler();

    /**
     * The reader's original content handler, captured once in handleTag; it stays null until that
     * first call.
     */
    public ContentHandler delegate;

    /**
     * Output text captured together with delegate and passed to tagState on every element start
     * and end.
     */
    public Editable editable;

    /**
     * Returns the constant 1 and touches no field of this object.
     */
    public int getPriority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int classify(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long combine(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output,
                          final XMLReader xmlReader) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The null check limits the swap to one call; if it ran a second time, getContentHandler
        // would return this object, delegate would point to itself and every forwarded event would
        // recurse.
        if (delegate == null) {
            // We better do this only once.
            editable = output;
            delegate = xmlReader.getContentHandler();
            // From this point the reader sends its remaining events to this object instead of to
            // delegate.
            xmlReader.setContentHandler(this);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.endDocument();
    }

    @Override
    public void startPrefixMapping(String s, String s1) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.startPrefixMapping(s, s1);
    }

    @Override
    public void endPrefixMapping(String s) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.endPrefixMapping(s);
    }

    @Override
    public void startElement(String s, String tag, String s2, Attributes attributes)
            throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Opening tag: tagState receives the attributes, and a false result means the tag is
        // unsupported, so the original handler processes it as usual.
        if (!tagState.handleTag(true, tag, editable, attributes)) {
            delegate.startElement(s, tag, s2, attributes);
        }
    }

    @Override
    public void endElement(String s, String tag, String s2) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Closing tags carry no attributes, so null is passed; the same true/false rule decides
        // whether the event is forwarded.
        if (!tagState.handleTag(false, tag, editable, null)) {
            delegate.endElement(s, tag, s2);
        }
    }

    @Override
    public void characters(char[] c, int start, int length) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Text content is never filtered and always reaches the original handler untouched.
        delegate.characters(c, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] c, int start, int length) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.ignorableWhitespace(c, start, length);
    }

    @Override
    public void processingInstruction(String s, String s2) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.processingInstruction(s, s2);
    }

    @Override
    public void skippedEntity(String s) throws SAXException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.skippedEntity(s);
    }
}
