package ui;

public final class NativeAdItem {
    public String packageName;
    public String clickUrl;
    public String title;
    public String description;
    public String imagePath;
    public String buttonText;
}
