// Stand-in for the start/stop token of one run of a work item.
package processing;

public class WorkToken {
}
