package hs.enums;

public enum Platform
{
    MI(0),
    OPPO(1),
    VIVO(2),
    CJS(3);

    public int key = 0;

    Platform(int key)
    {
        this.key = key;
    }
}
