/*
 * Checks the predefined task pool and one custom task against fixed values: names, flight counts,
 * time cuts in seconds, score card labels and announcer playlists. Each test looks up a pool task
 * by short name through the pool helper and then asserts on its getters. The last test writes a
 * task through Java serialization and reads it back, then compares the two.
 */
package meldedex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class TaskTest {
	/**
	 * Throws NoSuchElementException from get() when no short name matches, so a renamed task fails
	 * the test here instead of yielding null.
	 */
	private static Task pool(String shortName) {
		return Task.taskPool.stream().filter(t -> t.getShortName().equals(shortName)).findFirst().get();
	}

	@Test
	void pickPredefinedTask() {
		assertEquals(18, Task.taskPool.size());
		Task first = Task.taskPool.get(0);
		assertEquals("\"A\" - Last 5:00 in 7:00", first.getName());
		assertEquals("\"A\" - Last 5:00 in 7:00", first.toString());
		assertEquals("L1x5", first.getShortName());
		assertEquals("Last flight, 5:00 max, 7:00 window", first.getDescription());
		assertEquals("\"E\" - Poker", Task.taskPool.get(8).getName());
		assertEquals("F3B speed", Task.taskPool.get(17).getName());
		for (int i = 0; i < Task.taskPool.size(); i++) {
			// Each task's pool index must equal its position in the list.
			assertEquals(i, Task.taskPool.get(i).getPoolIndex());
		}
	}

	@Test
	void timeFlights() {
		Task ladder = pool("Lddr");
		assertEquals(7, ladder.getNumFlights());
		assertTrue(ladder.isLadderTask());
		assertFalse(ladder.isSpeedTask());
		assertEquals(600, ladder.getWindowTime());
		for (int i = 0; i < 7; i++) {
			// Ladder cuts rise by 15 s per flight, so flight 0 is 30 and flight 6 is 30 + 15 * 6 =
			// 120; a minimum equal to the maximum means an exact time.
			assertEquals(30 + 15 * i, ladder.getMaxTimeCut(i));
			assertEquals(ladder.getMaxTimeCut(i), ladder.getMinTimeCut(i));
		}
		// An index past the last flight gives 0 rather than throwing.
		assertEquals(0, ladder.getMaxTimeCut(7));
		assertEquals(0, ladder.getMinTimeCut(7));

		Task lastTwo = pool("L2x3");
		assertEquals(2, lastTwo.getNumFlights());
		assertEquals(180, lastTwo.getMaxTimeCut(1));
		assertEquals(0, lastTwo.getMinTimeCut(0));
		assertEquals(420, lastTwo.getWindowTime());
		assertFalse(lastTwo.isLadderTask());

		Task speed = pool("F3B");
		assertTrue(speed.isSpeedTask());
		assertEquals(1, speed.getNumFlights());
		assertEquals(0, speed.getMaxTimeCut(0));
	}

	@Test
	void layOutScoreCard() {
		Task ales = pool("7:00");
		assertTrue(ales.hasLandingScore());
		assertEquals(2, ales.getNumFlights());
		assertArrayEquals(new String[] {"Max=7:00", "Landing"}, ales.getScoreCardTextTips());
		assertArrayEquals(new String[] {"7:00", "Landing"}, ales.getFlightTimesColumnTitles());

		Task poker = pool("Pkr");
		assertFalse(poker.hasLandingScore());
		assertEquals("Target #5", poker.getScoreCardTextTips()[4]);
		// Tasks without columns or tips return null, not an empty array.
		assertNull(poker.getFlightTimesColumnTitles());
		assertNull(pool("F3B").getScoreCardTextTips());
	}

	@Test
	void feedAnnouncer() {
		for (String allUp : new String[] {"AUp", "AUp4", "AUp5"}) {
			Task task = pool(allUp);
			String[] playlist = task.getPlaylist();
			// One clip per flight plus a leading description, so four flights give five entries.
			assertEquals(task.getNumFlights() + 1, playlist.length);
			assertTrue(playlist[0].startsWith("description_task_C_all_up"));
			assertEquals("window_3_min_prep_3_min_all_up_30_sec_landing.mp3", playlist[1]);
			assertEquals("window_1_min_prep_3_min_all_up_30_sec_landing.mp3", playlist[playlist.length - 1]);
		}
		// For this task the window clip comes first, with no description clip before it.
		assertEquals("window_3_min_prep_15_min_ALES_30_sec_landing.mp3", pool("15:00").getPlaylist()[0]);
		assertEquals("description_task_E_poker.mp3", pool("Pkr").getPlaylist()[0]);
		assertNull(pool("F3B").getPlaylist());
	}

	@Test
	void defineCustomTask() {
		// The flight count follows the array length, so MAX_FLIGHT_TIMES entries give 20 flights
		// and one more is rejected.
		Task twenty = new Task("Twenty", "T20", "20 flights", new int[Task.MAX_FLIGHT_TIMES], null,
				600, false, false, null, null, null, false);
		assertEquals(20, twenty.getNumFlights());
		assertThrows(IllegalArgumentException.class, () -> new Task("Too many", "T21", "21 flights",
				new int[Task.MAX_FLIGHT_TIMES + 1], null, 600, false, false, null, null, null, false));
	}

	@Test
	void saveAndRestoreTask() throws Exception {
		Task saved = pool("1234");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream before toByteArray pushes any buffered bytes into the array.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(saved);
		}
		Task restored;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			restored = (Task) in.readObject();
		}
		assertEquals(saved.getName(), restored.getName());
		assertEquals(4, restored.getNumFlights());
		// Index 3 is the fourth flight, whose 240 s cut must survive the round trip.
		assertEquals(240, restored.getMaxTimeCut(3));
		assertArrayEquals(saved.getPlaylist(), restored.getPlaylist());
	}
}
