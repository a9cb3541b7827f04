package hs.enums;

public enum AdType
{
    NATIVE_BANNER(0),
    NATIVE_INTERSITITIAL(2),
    NATIVE_ICON(3),
    NATIVE(1);

    public int key = 0;

    AdType(int key)
    {
        this.key = key;
    }
}
