/*
 * Holds one practice result: a name, the number of questions, the number answered correctly, and
 * an integer percentage that is computed once in the constructor.
 */
package cn.welnonex.fragment3;

public class ScoreRecord {

    private String name;
    /**
     * 练习题目的总数
     */
    private int total;
    /**
     * 练习题目中做对的总数
     */
    private int correct;
    /**
     * 练习的正确率
     */
    private int accuracy;

    public ScoreRecord(String name, int total, int correct) {
        this.name = name;
        this.total = total;
        this.correct = correct;
        // An empty practice with no questions shows 0% instead of dividing by zero.
        if(total == 0){
            accuracy = 0;
        }else{
            // Uses float division, then the cast truncates; 7 correct out of 9 gives 77.77…, which
            // is stored as 77.
            accuracy = (int) (100 * (correct / (total * 1.0f)));
        }

    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getCorrect() {
        return correct;
    }

    public int getAccuracy() {
        return accuracy;
    }

}
