package hs.enums;

public enum AdEventType
{
    GADS(1),
    GTIME(2),
    GLV(3);

    public int key = 0;

    AdEventType(int key)
    {
        this.key = key;
    }
}
