/*
 * Holds one operator name string, like the sample in its field comment, with a getter, a setter
 * and a toString that quotes it.
 */
package traffic.china.com.traffic.bean;

public class CardOperatorEntity {
    /**
     * cardOperator : 移动
     */

    private String cardOperator;

    @Override
    public String toString() {
        return "CardOperatorEntity{" +
                "cardOperator='" + cardOperator + '\'' +
                '}';
    }

    public String getCardOperator() {
        return cardOperator;
    }

    public void setCardOperator(String cardOperator) {
        this.cardOperator = cardOperator;
    }
}
