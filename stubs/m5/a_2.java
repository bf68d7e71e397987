// Stand-in for the Play services Tasks helpers.
package m5;

import java.util.List;
import q4.o_2;
import taskutil.TaskCombiner;

public class a_2 {
    // A task already completed with value.
    public static o_2 k(Object value) {
        o_2 task = new o_2();
        task.setResult(value);
        return task;
    }

    // Completes (with null) once every task does; fails with the first failure.
    public static o_2 w(List tasks) {
        o_2 all = new o_2();
        all.follow(TaskCombiner.whenAll(tasks));
        return all;
    }
}
