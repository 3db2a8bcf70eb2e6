import meldedex.Task;

/**
 * Prints each predefined task: pool index, name, number of flights, max cut of each flight
 * (seconds, 0 meaning the defaults) and the window (seconds)
 */
public class TaskPoolExample {
	public static void main(String[] args) {
		for (Task task : Task.taskPool) {
			StringBuilder cuts = new StringBuilder();
			for (int i = 0; i < task.getNumFlights(); i++) {
				cuts.append(i == 0 ? "" : ",").append(task.getMaxTimeCut(i));
			}
			System.out.println(task.getPoolIndex() + "  " + task.getName() + "  flights="
					+ task.getNumFlights() + "  max=" + cuts + "  window=" + task.getWindowTime());
		}
	}
}
