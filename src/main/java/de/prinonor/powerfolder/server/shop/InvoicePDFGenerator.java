/*
 * Renders one invoice as a single-page A4 PDF by drawing text over page 1 of a PDF template loaded
 * from the classpath. generatePDF imports the template page and then calls each generate method in
 * turn. Each method builds a string from the invoice, wraps it in a Phrase and draws it into a
 * fixed rectangle of the writer's direct content through ColumnText. The address, order number,
 * date and invoice number sit above an item table whose rows move down 12 points per item.
 * Discount, tax and total lines and the payment block come after the table. Multi-line blocks are
 * joined with addLine, which drops blank values.
 */
package de.prinonor.powerfolder.server.shop;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import de.prinonor.powerfolder.pro.register.domain.Address;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.pro.register.domain.Item;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

/**
 * Generates the invoice PDF for a given invoice object.
 */
public class InvoicePDFGenerator {

    /**
     * Country value left out of the address block, compared ignoring case; any other country is
     * printed.
     */
    private static final String GERMANY = "Deutschland";
    /**
     * Day, month and four-digit year separated by dots, used for the Date header.
     */
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat(
        "dd.MM.yyyy");

    /**
     * Page margins in points, passed to the Document; MARGIN_LEFT is also the left x of most text
     * boxes, and MARGIN_BOTTOM + 290 = 390 is the lower y of the header, item and totals boxes.
     */
    private static final float MARGIN_LEFT = 35f;
    private static final float MARGIN_RIGHT = 60f;
    private static final float MARGIN_TOP = 280f;
    private static final float MARGIN_BOTTOM = 100f;
    /**
     * Horizontal shifts from MARGIN_LEFT: the Description column starts at x 135, and the Price
     * and Date column at x 365.
     */
    private static final float OFFSET_MID = 100f;
    private static final float OFFSET_RIGHT = 330f;

    private final Invoice invoice;
    /**
     * Fonts are created once and reused by every generate method: Helvetica 9 for body text, bold
     * 9 for headings and totals, and bold 11 for the invoice number.
     */
    private final Font font;
    private final Font fontBold;
    private final Font bigBold;

    /**
     * Refuses a missing invoice or one without items before any drawing can start.
     */
    public InvoicePDFGenerator(Invoice invoice) {
        Reject.ifNull(invoice, "Invoice is null");
        Reject.ifTrue(invoice.getItems().isEmpty(), "Invoice without items");
        this.invoice = invoice;
        this.font = FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL);
        this.fontBold = FontFactory
            .getFont(FontFactory.HELVETICA, 9, Font.BOLD);
        this.bigBold = FontFactory
            .getFont(FontFactory.HELVETICA, 11, Font.BOLD);
    }

    public byte[] generatePDF() throws IOException, DocumentException {

        // The template is read through the thread context class loader; a missing resource raises
        // IllegalStateException before any document is created.
        InputStream in = Thread.currentThread().getContextClassLoader()
            .getResourceAsStream("ecommerce/Invoice_Template.pdf");
        if (in == null) {
            throw new IllegalStateException(
                "Invoice Template pdf not found in classpath");
        }
        PdfReader reader = new PdfReader(in);
        Document doc = prepareDocument();
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // The writer is bound to the document before open, so open starts the page that all later
        // content is drawn on; bOut holds the finished PDF only after doc.close.
        PdfWriter writer = PdfWriter.getInstance(doc, bOut);
        doc.open();
        PdfImportedPage page1 = writer.getImportedPage(reader, 1);
        // Draws template page 1 unscaled at the origin first, so every text block drawn afterwards
        // lies on top of it.
        writer.getDirectContent().addTemplate(page1, 1, 0, 0, 1, 0, 0);
        generateAddress(writer.getDirectContent());
        generateLeftHeader(writer.getDirectContent());
        generateRightHeader(writer.getDirectContent());
        generateLeftHeaderInvoice(writer.getDirectContent());

        generateItemsHeaderLeft(writer.getDirectContent());
        generateItemsHeaderMid(writer.getDirectContent());
        generateItemsHeaderRight(writer.getDirectContent());
        // Zero-based row index; each line method turns it into a y offset.
        int itemNo = 0;
        for (Item item : invoice.getItems()) {
            generateItemLineLeft(writer.getDirectContent(), item, itemNo);
            generateItemLineMid(writer.getDirectContent(), item, itemNo);
            generateItemLineRight(writer.getDirectContent(), item, itemNo);
            itemNo++;
        }
        // Totals and payment texts use fixed positions that do not depend on the number of items.
        generateItemsFooterMid(writer.getDirectContent());
        generateItemsFooterRight(writer.getDirectContent());
        generateFooterPaymentMethod(writer.getDirectContent());
        generateFooter(writer.getDirectContent());
        doc.close();
        return bOut.toByteArray();
    }

    private void generateAddress(PdfContentByte cb) throws DocumentException {
        Address address = invoice.getReceiver();
        // Parts are joined by addLine, so empty name or street parts leave no gap; the explicit
        // newline before the city line always leaves one empty line above it.
        String text = address.getName1();
        text = addLine(text, address.getName2());
        text = addLine(text, "");
        text = addLine(text, address.getStreet1());
        text = addLine(text, address.getStreet2());
        text = addLine(text, address.getStreet3());
        text = text + "\n";
        text = addLine(text, address.getCityAndZip());
        if (!StringUtils.isBlank(address.getState())) {
            text = addLine(text, address.getState());
        }
        if (!GERMANY.equalsIgnoreCase(address.getCountry())) {
            text = addLine(text, address.getCountry());
        }
        text = addLine(text, address.getEmail());
        Phrase phrase = new Phrase(text, font);

        // The box spans x 35 to 340 and y 600 to 730 with 15-point leading.
        ColumnText columnText = new ColumnText(cb);
        columnText.setSimpleColumn(phrase, MARGIN_LEFT, 600, 340, 730, 15,
            Rectangle.ALIGN_LEFT);
        columnText.go();

    }

    private void generateLeftHeader(PdfContentByte cb) throws DocumentException {
        String text = "Order Number";
        text = addLine(text, invoice.getOrderNumber());
        Phrase phrase = createParagraph(text, font);

        ColumnText columnText = new ColumnText(cb);
        // The box spans x 35 to 500 and y 390 to 590; the label and the order number become two
        // lines.
        columnText.setSimpleColumn(phrase, MARGIN_LEFT, MARGIN_BOTTOM + 290, 500,
            MARGIN_TOP + 310, 15, Rectangle.ALIGN_LEFT);
        columnText.go();

    }

    private void generateRightHeader(PdfContentByte cb) throws DocumentException {
        String text = "Date";
        text = addLine(text, DEFAULT_FORMAT.format(invoice.getDate()));
        Phrase phrase = createParagraph(text, font);

        ColumnText columnText = new ColumnText(cb);
        // Same box as the order number but starting at x 365, so the label and the date form a
        // second column at the same height.
        columnText.setSimpleColumn(phrase, MARGIN_LEFT + OFFSET_RIGHT, MARGIN_BOTTOM + 290, 500,
            MARGIN_TOP + 310, 15, Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateLeftHeaderInvoice(PdfContentByte cb)
        throws DocumentException
    {
        String text = "Invoice No. " + invoice.getNumber();
        Phrase phrase = createParagraph(text, bigBold);

        ColumnText columnText = new ColumnText(cb);
        // Top edge 540 puts the invoice number 50 points below the top of the order-number and
        // date block.
        columnText.setSimpleColumn(phrase, MARGIN_LEFT, MARGIN_BOTTOM + 290, 500,
            MARGIN_TOP + 260, 15, Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateItemsHeaderLeft(PdfContentByte cb)
        throws DocumentException
    {
        String text = "#   Article No.";
        Phrase phrase = new Phrase(text, fontBold);
        ColumnText columnText = new ColumnText(cb);
        // The column headings share top y 500; their left edges at 35, 135 and 365 match those of
        // the item rows and totals below.
        columnText.setSimpleColumn(phrase, MARGIN_LEFT, MARGIN_BOTTOM + 290, 540,
            MARGIN_TOP + 220, 15, Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateItemsHeaderMid(PdfContentByte cb)
        throws DocumentException
    {
        String text = "Description";
        Phrase phrase = new Phrase(text, fontBold);
        ColumnText columnText = new ColumnText(cb);
        columnText.setSimpleColumn(phrase, MARGIN_LEFT + OFFSET_MID,
            MARGIN_BOTTOM + 290, 540, MARGIN_TOP + 220, 15, Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateItemsHeaderRight(PdfContentByte cb)
        throws DocumentException
    {
        String text = "Price";
        Phrase phrase = new Phrase(text, fontBold);
        ColumnText columnText = new ColumnText(cb);
        columnText.setSimpleColumn(phrase, MARGIN_LEFT + OFFSET_RIGHT,
            MARGIN_BOTTOM + 290, 540, MARGIN_TOP + 220, 15, Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateItemLineLeft(PdfContentByte cb, Item item, int itemNo)
        throws DocumentException
    {
        // Row text is the count, "x" and the article number, e.g. 2 purchases of article A1 give
        // "2x  A1".
        String text = item.getNPurchases() + "x  " + item.getArticleNo();

        Phrase phrase = new Phrase(text, font);
        ColumnText columnText = new ColumnText(cb);
        // The top edge drops 12 points per row (row 0 at 485, row 1 at 473, row 2 at 461) while
        // the bottom stays at 390, so row 7 gets a box only 11 points tall, less than the 15-point
        // leading.
        columnText.setSimpleColumn(phrase, MARGIN_LEFT,
            MARGIN_BOTTOM + 290, 540, 485 - itemNo * 12, 15,
            Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateItemLineMid(PdfContentByte cb, Item item, int itemNo)
        throws DocumentException
    {
        String text = item.getShortText();

        Phrase phrase = new Phrase(text, font);
        ColumnText columnText = new ColumnText(cb);
        columnText.setSimpleColumn(phrase, MARGIN_LEFT + OFFSET_MID,
            MARGIN_BOTTOM + 290, 540, 485 - itemNo * 12, 15,
            Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateItemLineRight(PdfContentByte cb, Item item, int itemNo)
        throws DocumentException
    {
        // The line amount is the unit price times the count, printed through BigDecimal's
        // toString, e.g. 49.90 and a count of 3 print as 149.70 followed by the item's currency
        // code.
        String text = item.getPrice().multiply(new BigDecimal(item.getNPurchases()))
            + " " + item.getCurrencyCode();

        Phrase phrase = new Phrase(text, font);
        ColumnText columnText = new ColumnText(cb);
        columnText.setSimpleColumn(phrase, MARGIN_LEFT + OFFSET_RIGHT,
            MARGIN_BOTTOM + 290, 540, 485 - itemNo * 12, 15,
            Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateItemsFooterMid(PdfContentByte cb)
        throws DocumentException
    {
        String text = "";
        // Labels are stacked in the same order as the amounts in generateItemsFooterRight, and
        // both methods test isDiscount and isTax, so each label lines up with its amount.
        if (invoice.isDiscount()) {
            text = text + "Extra Discount\n";
        }
        if (invoice.isTax()) {
            text = text + "Tax (19%)\n";
        }
        text = text + "Total amount";
        Phrase phrase = new Phrase(text, fontBold);
        ColumnText columnText = new ColumnText(cb);
        // The corner y values 390 and 230 bound the band the totals are drawn in; the amounts use
        // the same band at x 365.
        columnText.setSimpleColumn(phrase, MARGIN_LEFT + OFFSET_MID,
            MARGIN_BOTTOM + 290, 540, 230, 15, Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateItemsFooterRight(PdfContentByte cb)
        throws DocumentException
    {
        String text = "";
        if (invoice.isDiscount()) {
            // The discount amount is shown with a minus sign placed in front of the stored value.
            text = text + "-" + invoice.getDiscountAmount() + " "
                + invoice.getCurrencyCode() + "\n";
        }
        if (invoice.isTax()) {
            text = text + invoice.getTaxAmount() + " " + invoice.getCurrencyCode() + "\n";
        }
        text = text + invoice.getTotalAmount() + " " + invoice.getCurrencyCode();
        Phrase phrase = new Phrase(text, fontBold);
        ColumnText columnText = new ColumnText(cb);
        columnText.setSimpleColumn(phrase, MARGIN_LEFT + OFFSET_RIGHT,
            MARGIN_BOTTOM + 290, 540, 230, 15, Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateFooterPaymentMethod(PdfContentByte cb)
        throws DocumentException
    {
        Phrase phrase = new Phrase("Payment method", font);
        ColumnText columnText = new ColumnText(cb);
        // The heading is placed in the band y 250 to 290, above the payment block, whose box runs
        // from y 270 down to MARGIN_BOTTOM.
        columnText.setSimpleColumn(phrase, MARGIN_LEFT, 290, 540, 250, 15,
            Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    private void generateFooter(PdfContentByte cb)
        throws DocumentException
    {
        // The payment method is the first line; payment info follows, split on newlines with each
        // line trimmed, and StringTokenizer skips empty lines.
        String text = invoice.getPaymentMethod();
        if (StringUtils.isNotBlank(invoice.getPaymentInfo())) {
            StringTokenizer tokenizer = new StringTokenizer(
                invoice.getPaymentInfo(), "\n");
            while (tokenizer.hasMoreTokens()) {
                String line = tokenizer.nextToken().trim();
                // Long lines are wrapped at the first space after 70 chars
                int firstSpace = line.indexOf(" ", 70);
                // Only one split happens: in a 100-character line whose first space at index 70 or
                // later is at 75, l1 gets 75 characters and l2 gets 24, and the space is dropped;
                // a long line without such a space stays whole.
                if (line.length() > 70 && firstSpace >= 0) {
                    String l1 = line.substring(0, firstSpace);
                    String l2 = line.substring(firstSpace + 1, line.length());
                    text = addLine(text, l1);
                    text = addLine(text, l2);
                } else {
                    text = addLine(text, line);
                }
            }
        }
        Phrase phrase = new Phrase(text, font);
        ColumnText columnText = new ColumnText(cb);
        columnText.setSimpleColumn(phrase, MARGIN_LEFT, 270, 540,
            MARGIN_BOTTOM, 15, Rectangle.ALIGN_LEFT);
        columnText.go();
    }

    /**
     * A4 page with the class margins; the ColumnText boxes use absolute coordinates, so these
     * margins do not move them.
     */
    private static Document prepareDocument() {
        Document doc = new Document(PageSize.A4);
        doc.setMargins(MARGIN_LEFT, MARGIN_RIGHT, MARGIN_TOP, MARGIN_BOTTOM);
        return doc;
    }

    /**
     * Paragraph leading is 1.2 times the font size, e.g. 10.8 points for the 9-point font.
     */
    private Paragraph createParagraph(String text, Font font) {
        return new Paragraph(font.leading(1.2f), text, font);
    }

    /**
     * Appends the line after a newline unless it is blank, in which case the text comes back
     * unchanged, e.g. "Order Number" and "A-17" give "Order Number\nA-17".
     */
    private static String addLine(String text, String line) {
        if (StringUtils.isBlank(line)) {
            return text;
        }
        return text + "\n" + replaceNull(line);
    }

    /**
     * Replaces null with empty string.
     */
    private static String replaceNull(String input) {
        if (input == null) {
            return "";
        }
        return input;
    }

}
