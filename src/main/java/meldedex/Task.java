package meldedex;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Singular task definition with each instance of this object representing a task
 * that might be assigned to a pilot. Because some tasks can vary, some of the
 * properties are coded as variables. For example, the "All up" task can have
 * 3, 4 or 5 flights and the variants differ by the number of flights only. <BR>
 * <BR>
 * A task consists of a name, some number of flights, time cut for each flight
 * plus some text scripts, playlist for announcer (if used) and column titles for
 * the score card
 */
public class Task implements Serializable, AudioConstants {
	private static final long serialVersionUID = 1L;
	private int fIndex;
	private String name;
	private String longName;
	private String shortName;
	/**
	 * Per-flight time cuts in seconds, one entry per flight. The array length sets the flight
	 * count; for example, {5 * 60} is one 300 s flight shown as "Max=5:00".
	 */
	private int[] maxTimes;
	/**
	 * Null when a task sets no minimum, in which case getMinTimeCut reports 0 for every flight.
	 */
	private int[] minTimes;
	private int windowTime = 600;
	private boolean isSpeedTask;
	private String[] scoreCardTextTips;
	private String[] playList;
	private boolean isLadderTask;
	private String[] flightTimesColumnTitles;
	private boolean hasLandingScore;

	/**
	 * Maximum number of flight times a single task may have
	 */
	public static final int MAX_FLIGHT_TIMES = 20;
	/**
	 * Shared list of every predefined task, filled once when the class loads. Entries appear in
	 * the order they are added below.
	 */
	public static ArrayList<Task> taskPool;
	static {
		// An exception thrown by any constructor call in this block fails class initialization.
		// Task then cannot be used at all, rather than starting with only part of the pool.
		taskPool = new ArrayList<Task>();
		// @formatter:off
		taskPool.add(new Task("\"A\" - Last 5:00 in 7:00", 
				"L1x5", "Last flight, 5:00 max, 7:00 window", 
				new int[] {5 * 60}, 
				null,
				420,
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=5:00"},
				new String[] {"description_task_A_last_flight_7min_window.mp3", 
						"window_3_min_prep_7_min_working_30_sec_landing.mp3"
							},
				null // flight times columns
				,false // has landing score
				));


		// Same flight as the 7:00 variant; only the window (600 s rather than 420 s) and the
		// playlist differ.
		taskPool.add(new Task("\"A\" - Last 5:00 in 10:00", 
				"L1x5", "Last flight, 5:00 max, 10:00 window", 
				new int[] {5 * 60}, 
				null,
				600, // window
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=5:00"},
				new String[] {"description_task_A_last_flight_10min_window.mp3", 
						"window_3_min_prep_10_min_working_30_sec_landing.mp3"						
						},
				null,// flight times columns
				false // has landing score
				));

		taskPool.add(new Task("\"B\" - Last 2 x 4:00", 
				"L2x4", "Last 2 flights, 4:00 max, 10:00 window", 
				new int[] {4 * 60, 4 * 60}, 
				null,
				600, // window
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=4:00", "Max=4:00"},
				new String[] {"description_task_B_last_two_4min.mp3", 
						"window_3_min_prep_10_min_working_30_sec_landing.mp3"},
				null,// flight times columns
				false // has landing score
				));
		
		taskPool.add(new Task("\"B\" - Last 2 x 3:00", 
				"L2x3", "Last 2 flights, 3:00 max, 7:00 window", 
				new int[] {3 * 60, 3 * 60}, 
				null,
				420, // window
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=3:00", "Max=3:00"},
				new String[] {"description_task_B_last_two_3min.mp3", 
						"window_3_min_prep_7_min_working_30_sec_landing.mp3"},
				null,// flight times columns
				false // has landing score
				));

		// The playlist holds one description clip and then one clip per flight. Three flights give
		// 4 entries: the first flight gets 3 minutes of preparation and the rest get 1.
		taskPool.add(new Task("\"C\" - All up 3 x 3:00", 
				"AUp", "All up, 3 flights, 3:00 max", 
				new int[] {3 * 60, 3 * 60, 3 * 60}, 
				null, // min times
				0, // window
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=3:00", "Max=3:00", "Max=3:00"},
				new String[] {"description_task_C_all_up_3_flights.mp3", 
						"window_3_min_prep_3_min_all_up_30_sec_landing.mp3",
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3",						
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3"
						},
				null,// flight times columns
				false // has landing score
				));

		taskPool.add(new Task("\"C\" - All up 4 x 3:00", 
				"AUp4", "All up, 4 flights, 3:00 max", 
				new int[] {3 * 60, 3 * 60, 3 * 60, 3 * 60},
				null, // min times
				0, // window
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=3:00", "Max=3:00", "Max=3:00", "Max=3:00"},
				new String[] {"description_task_C_all_up_3_flights.mp3", 
						"window_3_min_prep_3_min_all_up_30_sec_landing.mp3",
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3",						
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3",
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3"						
						},
				null,// flight times columns
				false // has landing score
				));

		taskPool.add(new Task("\"C\" - All up 5 x 3:00", 
				"AUp5", "All up, 5 flights, 3:00 max", 
				new int[] {3 * 60, 3 * 60, 3 * 60, 3 * 60, 3 * 60},
				null, // min times
				0, // window
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=3:00", "Max=3:00", "Max=3:00", "Max=3:00", "Max=3:00"},
				new String[] {"description_task_C_all_up_3_flights.mp3", 
						"window_3_min_prep_3_min_all_up_30_sec_landing.mp3",
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3",						
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3",
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3",						
						"window_1_min_prep_3_min_all_up_30_sec_landing.mp3"												
						},			
				null,// flight times columns
				false // has landing score
				));
		
		// Min times equal max times, so each ladder step has one target. For example, the third
		// step is 60 s for both minimum and maximum.
		taskPool.add(new Task("\"D\" - Ladder +15 sec", 
								"Lddr", "Increasing times - 0:30, 0:45, 1:00, 1:15, 1:30, 1:45, 2:00, 10:00 window",
								new int[] {30, 45, 60, 75, 90, 105, 120},  // max times
								new int[] {30, 45, 60, 75, 90, 105, 120},  // min times
								600, // window
								false, // isSpeedTask
								true,// isLadder
								new String[] {"0:30", "0:45", "1:00", "1:15", "1:30", "1:45", "2:00"},
								new String[] {"description_task_D_ladder.mp3", 
										"window_3_min_prep_10_min_working_30_sec_landing.mp3"
										},
						null,// flight times columns
						false // has landing score
						));

		// Five zero cuts give five flights with no fixed maximum. getMaxTimeCut returns 0 for
		// them, the same code it uses for defaults.
		taskPool.add(new Task("\"E\" - Poker", 
												"Pkr", "Poker, 5 self nominated targets, 10:00 window", 
												new int[] {0,0,0,0,0},  // max times
												null, // min times
												600, // window
												false, // isSpeedTask
												false,// isLadder
												new String[] {"Target #1", "Target #2", "Target #3", "Target #4", "Target #5",},
												new String[] {"description_task_E_poker.mp3", 
														"window_3_min_prep_10_min_poker_30_sec_landing.mp3"
														},
								null,// flight times columns
								false // has landing score
								));
		
		// Only the three scored flights appear in maxTimes, so getNumFlights is 3 even though the
		// description allows six launches.
		taskPool.add(new Task("\"F\" - Best 3 of 6", 
						"3of6", "Best 3 flights, 3:00 max, 6 launches only, 10:00 window", 
						new int[] {3*60, 3*60, 3*60},  // max times
						null, // min times
						600, // window
						false, // isSpeedTask
						false,// isLadder
						new String[] {"Max=3:00", "Max=3:00", "Max=3:00"},
						new String[] {"description_task_F_3_of_6.mp3", 
								"window_3_min_prep_10_min_working_30_sec_landing.mp3"
								},
						null,// flight times columns
						false // has landing score
						));
		
		taskPool.add(new Task("\"G\" - Best 5 x 2:00", 
						"5x2", "Best 5 flights, 2:00 max, 10:00 window", 
						new int[] {2*60, 2*60, 2*60, 2*60, 2*60},  // max times
						null, // min times
						600, // window
						false, // isSpeedTask
						false,// isLadder
						new String[] {"Max=2:00", "Max=2:00", "Max=2:00", "Max=2:00", "Max=2:00"},
						new String[] {"description_task_G_5x2.mp3", 
								"window_3_min_prep_10_min_working_30_sec_landing.mp3"
								},
						null,// flight times columns
						false // has landing score
						));

		taskPool.add(new Task("\"H\" - 1:00, 2:00, 3:00, 4:00", 
						"1234", "Best 4 flights, 1:00, 2:00, 3:00, 4:00 max in any order, 10:00 window", 
						new int[] {1*60, 2*60, 3*60, 4*60},  // max times
						null, // min times
						600, // window
						false, // isSpeedTask
						false,// isLadder
						new String[] {"Max=1:00", "Max=2:00", "Max=3:00", "Max=4:00"},
						new String[] {"description_task_H_1_2_3_4.mp3", 
								"window_3_min_prep_10_min_working_30_sec_landing.mp3"
								},
						null,// flight times columns
						false // has landing score
						));

		taskPool.add(new Task("\"I\" - Best 3 x 200s", 
				"3200", "Best 3 flights, 200s (3:20) max, 10:00 window", 
				new int[] {200, 200, 200},  // max times
				null, // min times
				600, // window
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=3:20", "Max=3:20", "Max=3:20"},
				new String[] {"description_task_I_3x200s.mp3", 
						"window_3_min_prep_10_min_working_30_sec_landing.mp3"
						},
				null,// flight times columns
				false // has landing score
				));
		
		taskPool.add(new Task("\"J\" - Last 3 x 3:00", 
				"L3x3", "Last 3 flights, 3:00 max, 10:00 window", 
				new int[] {3 * 60, 3 * 60, 3 * 60}, 
				null,
				600, // window
				false, // isSpeedTask
				false,// isLadder
				new String[] {"Max=3:00", "Max=3:00", "Max=3:00"},
				new String[] {"description_task_J_last_three_3min.mp3", 
						"window_3_min_prep_10_min_working_30_sec_landing.mp3"},
				null,// flight times columns
				false // has landing score
				));
														
		// The trailing 0 adds a second slot for the landing score. numFlights is therefore 2,
		// matching the "Landing" tip and column.
		taskPool.add(new Task("TD-F3J-ALES 7:00 max", 
										"7:00", "Normalized duration with a precision landing, "
															+ "7:00 maximum", 
										new int[] {7*60, 0 // max times
																},
										null, // min times
										0, // window
										false, // isSpeedTask
										false,// isLadder
										new String[] {"Max=7:00", "Landing"},
										new String[] {"window_3_min_prep_7_min_ALES_30_sec_landing.mp3"},
										new String[] {"7:00", "Landing"},// flight times columns
										true // has landing score
										));

		// All-up, ALES and speed tasks pass a window of 0 instead of a working window length.
		taskPool.add(new Task("TD-F3J-ALES 10:00 max", 
										"10:00", "Normalized duration with a precision landing, "
															+ "10:00 maximum", 
										new int[] {10*60, 0 // max times
																},
										null, // min times
										0, // window
										false, // isSpeedTask
										false,// isLadder
										new String[] {"Max=10:00", "Landing"},
										new String[] {"window_3_min_prep_10_min_ALES_30_sec_landing.mp3"},
										new String[] {"10:00", "Landing"},// flight times columns
										true // has landing score
										));

		taskPool.add(new Task("TD-F3J-ALES 15:00 max", 
										"15:00", "Normalized duration with a precision landing, "
															+ "15:00 maximum", 
										new int[] {15*60, 0 // max times
																},
										null, // min times
										0, // window
										false, // isSpeedTask
										false,// isLadder
										new String[] {"Max=15:00", "Landing"},
										new String[] {"window_3_min_prep_15_min_ALES_30_sec_landing.mp3"},
										new String[] {"15:00", "Landing"},// flight times columns
										true // has landing score
										));

		// A single 0 cut makes one flight that uses default times. Tips and playlist are null, so
		// callers of those getters must accept null.
		taskPool.add(new Task("F3B speed", 
										"F3B", "F3F/F3B type speed task", 
										new int[] {0},  // max times 0 means to use the defaults
										null, // min times
										0, // window
										true, // isSpeedTask
										false,// isLadder
										null,
										null,
										null,// flight times columns
										false // has landing score
										));
		// Each task reports its position in the pool from getPoolIndex.
		for (int i = 0; i < taskPool.size(); i++) {
			taskPool.get(i).fIndex = i;
		}
		// @formatter:on
	}

	/**
	 * maxTimes must be non-null, since its length is read at once to set numFlights; the other
	 * arrays may be null. All arrays are kept by reference, not copied.
	 */
	public Task(String name, String shortName, String description,
			int[] maxTimes, int[] minTimes, int windowTime, boolean isSpeedTask,
			boolean isLadderTask, String[] scoreCardTextTips, String[] playList,
			String[] columnTitles, boolean hasLandingScore) {
		this.name = name;
		this.shortName = shortName;
		this.longName = description;
		this.maxTimes = maxTimes;
		this.minTimes = minTimes;
		this.windowTime = windowTime;
		this.isSpeedTask = isSpeedTask;
		this.isLadderTask = isLadderTask;
		this.numFlights = maxTimes.length;
		// Checked after numFlights is set. More than MAX_FLIGHT_TIMES entries throws
		// IllegalArgumentException.
		if (numFlights > MAX_FLIGHT_TIMES) {
			throw new IllegalArgumentException("Too many flight times "
					+ numFlights + ". Max # flight times = " + MAX_FLIGHT_TIMES);
		}
		this.scoreCardTextTips = scoreCardTextTips;
		this.playList = playList;
		this.flightTimesColumnTitles = columnTitles;
		this.hasLandingScore = hasLandingScore;
	}

	public boolean isSpeedTask() {
		return isSpeedTask;
	}

	public boolean isLadderTask() {
		return isLadderTask;
	}

	public int getPoolIndex() {
		return fIndex;
	}

	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public String getDescription() {
		return longName;
	}

	public int getNumFlights() {
		return numFlights;
	}

	private int numFlights;

	@Override
	public String toString() {
		return name;
	}

	/**
	 * flightNum is zero-based. An index past the end returns 0, while a negative index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getMaxTimeCut(int flightNum) {
		if (maxTimes == null) {
			return 0; // special code meaning to use the defaults
		}
		if (maxTimes.length <= flightNum) {
			return 0; // special code meaning to use the defaults
		}
		return maxTimes[flightNum];
	}

	/**
	 * Follows the same bounds rules as getMaxTimeCut; here 0 means no minimum.
	 */
	public int getMinTimeCut(int flightNum) {
		if (minTimes == null) {
			return 0; // special code meaning none
		}
		if (minTimes.length <= flightNum) {
			return 0; // special code meaning none
		}
		return minTimes[flightNum];
	}

	public int getWindowTime() {
		return windowTime;
	}

	/**
	 * Returns the stored array itself, so changes made by a caller alter the shared pool task.
	 */
	public String[] getScoreCardTextTips() {
		return scoreCardTextTips;
	}

	public String[] getPlaylist() {
		return playList;
	}

	public String[] getFlightTimesColumnTitles() {
		return flightTimesColumnTitles;
	}

	public boolean hasLandingScore() {
		return hasLandingScore;
	}

}
