/*
 * Tests three helpers directly: TimeFormatter's long and short Portuguese duration text and its
 * replaceable names, PreparedRunnable's start, running and stop callbacks on StandInServer's
 * scheduler, and ItemDeserializer reading an item from GZIP-compressed NBT written as a base-32
 * number.
 */
package me.jalraria.apis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.oblatra.alphagift.AlphaGift;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;

import me.jalraria.apis.serialization.ItemDeserializer;
import me.jalraria.apis.time.PreparedRunnable;
import me.jalraria.apis.time.TimeFormatter;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class ApisTest {

	/**
	 * JUnit makes a new test instance for each test method, so setNames in one test cannot change
	 * the names another test sees.
	 */
	private final TimeFormatter tf = new TimeFormatter();

	@Test
	void formatJoinsUnitsWithTheSeparatorBeforeTheLast() {
		// Anything under 1000 ms has no whole second, so it prints the zero text.
		assertEquals("agora mesmo", tf.format(0));
		assertEquals("agora mesmo", tf.format(999));
		// 3661000 ms is 1 h + 1 min + 1 s. 90005000 ms is 1 day + 1 hour + 5 s, and its zero
		// minutes are left out. 183845000 ms is 2 d + 3 h + 4 min + 5 s.
		assertEquals("1 hora, 1 minuto e 1 segundo", tf.format(3661000));
		assertEquals("1 dia, 1 hora e 5 segundos", tf.format(90005000));
		assertEquals("2 dias, 3 horas, 4 minutos e 5 segundos", tf.format(183845000));
		assertEquals("2d 3h 4m 5s", tf.simplifyFormat(183845000));
	}

	@Test
	void formatUsesNamesSetWithSetNames() {
		// Each entry is split on @. The first gives the zero text and the word before the last
		// unit, and the others give singular, plural and short forms from seconds up to days, as
		// 86402000 ms = 1 day + 2 s shows.
		tf.setNames(new String[] {"now@and", "second@seconds@s", "minute@minutes@m", "hour@hours@h", "day@days@d"});
		assertEquals("now", tf.format(0));
		assertEquals("1 day and 2 seconds", tf.format(86402000));
		assertEquals("1d 2s", tf.simplifyFormat(86402000));
	}

	@Test
	void preparedRunnableStopsAtStopAtAndRestarts(@TempDir File root) throws Exception {
		StandInServer server = new StandInServer(root, getClass().getClassLoader(), System.out);
		int[] counts = new int[3];
		PreparedRunnable task = new PreparedRunnable() {
			public void onStart() {
				counts[0]++;
			}

			public void onRunning() {
				counts[1]++;
			}

			public void onStop() {
				counts[2]++;
			}
		};
		// Each round calls start twice, yet the counts rise by exactly one start, three runs and
		// one stop. So the second start adds no callbacks, stopAt 3 ends the task after three
		// runs, and the task can start again after stopping, with the third argument false and
		// then true.
		for (int round = 1; round <= 2; round++) {
			task.setStopAt(3);
			task.start(AlphaGift.getInstance(), 1, round == 2);
			task.start(AlphaGift.getInstance(), 1, round == 2);
			for (int tick = 0; tick < 100; tick++)
				server.scheduler.tick();
			assertArrayEquals(new int[] {round, 3 * round, round}, counts);
		}
	}

	@Test
	void itemDeserializerReadsBase32CompressedNbt() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		BinaryTagIO.writer().write(CompoundBinaryTag.builder().putString("id", "minecraft:diamond")
				.putByte("Count", (byte) 5).putShort("Damage", (short) 0).build(), bytes, BinaryTagIO.Compression.GZIP);
		// BigInteger(1, bytes) reads the GZIP bytes as a positive number, and toString(32) gives
		// the base-32 text that get expects. GZIP data begins with a nonzero byte, so no leading
		// bytes are lost.
		ItemStack item = ItemDeserializer.get(new BigInteger(1, bytes.toByteArray()).toString(32));
		assertEquals(Material.DIAMOND, item.getType());
		assertEquals(5, item.getAmount());
	}
}
