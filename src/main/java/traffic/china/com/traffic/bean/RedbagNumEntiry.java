/*
 * Pairs a red packet kind's id with how many of that kind were picked; num is an int and starts at
 * 0 until set.
 */
package traffic.china.com.traffic.bean;

/**
 * 发红包时每种红包选的个数
 */
public class RedbagNumEntiry {

    private String id;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
