// Stand-in for the guide-overlay library's page delegate (not served): a page of the overlay knows the
// indicator it is drawn beside.
package pages;

public class PageDelegate {
    public Indicator indicator;
}
