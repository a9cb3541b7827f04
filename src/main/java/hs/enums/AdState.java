package hs.enums;

public enum AdState
{
    ERROR(0),
    SUCC(1),
    SHOW(2),
    CLOSE(3),
    CLICK(4);

    public int key = 0;

    AdState(int key)
    {
        this.key = key;
    }
}
