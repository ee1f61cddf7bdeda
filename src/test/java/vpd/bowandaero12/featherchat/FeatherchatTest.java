/*
 * Drives the plugin end to end: each run feeds scripted lines to Server.main in a temporary server
 * folder and returns what it printed. A run enables the plugin, replays the lines and then
 * disables it. So files written in one run, such as config.yml and saved nicknames, are read back
 * by the next run of the same test.
 */
package vpd.bowandaero12.featherchat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job as a person drives it: lines typed into the stand-in server, its output read back. */
class FeatherchatTest {
    /**
     * A fresh folder for each test method, so every test starts with no plugin files while the
     * runs inside one test share it.
     */
    @TempDir
    Path dir;

    private String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // One argument per input line; the server reads until this stream ends, and that ends the
        // run.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Server.main(new String[] {dir.toString()});
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private static void assertPrinted(String printed, String... lines) {
        // The added newline makes each expected text end where a printed line ends, which is why
        // some expectations keep a trailing space.
        for (String line : lines) assertTrue(printed.contains(line + "\n"), line + " not in:\n" + printed);
    }

    @Test
    void startWritesTheFilesAndAWrongVersionDisablesThePlugin() throws Exception {
        Path config = dir.resolve("plugins/Featherchat/config.yml");
        assertPrinted(run("/featherstaffchat"), "[CONSOLE] §9Featherchat v1.1.1");
        assertTrue(Files.exists(dir.resolve("plugins/Featherchat/messages.yml")));
        // Both an older version and a missing version key disable the plugin, so its command is
        // unknown, yet config.yml is rewritten with the current version.
        for (String old : new String[] {"version: '1.0'\n", "allow-color: false\n"}) {
            Files.writeString(config, old);
            assertPrinted(run("/featherstaffchat"), "[CONSOLE] §cVersion mismatch! Disabling plugin..", "[CONSOLE] Unknown command.");
            assertTrue(Files.readString(config).contains("version: '1.1.1'"));
        }
    }

    @Test
    void staffchatReachesStaffAndConsoleOnly() throws Exception {
        String printed = run("join A featherchat.staffchat", "join B", "A: /staffchat hi &athere", "B: /staffchat hi", "/staffchat hi",
                "A: /staffchat");
        // With allow-color false, &a stays literal; the console and A get the staff line.
        assertPrinted(printed, "[A] §8[§bStaff§8] §7A§7: §fhi &athere ", "[CONSOLE] §8[§bStaff§8] §7A§7: §fhi &athere ",
                "[B] §cYou do not have permission to do that.", "[CONSOLE] §cYou must be in-game to use this command.",
                "[A] §cToo few arguments.");
        // Every staff line starts with §8, so this proves B received none.
        assertFalse(printed.contains("[B] §8"));
        Path config = dir.resolve("plugins/Featherchat/config.yml");
        // Editing the config left by the first run makes the next run turn &a into §a.
        Files.writeString(config, Files.readString(config).replace("allow-color: false", "allow-color: true"));
        assertPrinted(run("join A featherchat.staffchat", "A: /staffchat hi &athere"), "[A] §8[§bStaff§8] §7A§7: §fhi §athere ");
    }

    @Test
    void staffchattoggleSwitchesChatToStaffAndBack() throws Exception {
        // The server passes the format to String.format, so "100%" must come out as typed.
        String printed = run("join A featherchat.staffchat", "join B", "A: /staffchattoggle", "A: secret 100%", "A: /staffchattoggle", "A: open");
        assertPrinted(printed, "[A] §aYour chat now goes to staff only.", "[A] §8[§bStaff§8] §7A§7: §fsecret 100%",
                "[CONSOLE] §8[§bStaff§8] §7A§7: §fsecret 100%", "[A] §aYour chat now goes to everyone.", "[B] <A> open");
        assertFalse(printed.contains("[B] §8"));
    }

    @Test
    void blockedWordsAreStarredUnlessExempt() throws Exception {
        // Matching ignores case and the stars keep the word's length (DARN gives ****); each word
        // has its own warning, and the exempt A is not filtered.
        assertPrinted(run("join A featherchat.exemptlanguage", "join B", "B: what the DARN", "B: a Squid", "A: darn"),
                "[A] <B> what the ****", "[B] §cPlease refrain from using inappropriate language.", "[A] <B> a *****",
                "[B] §9We do not speak of squid here.", "[B] <A> darn");
    }

    @Test
    void nicknameRulesForSelfAndOthers() throws Exception {
        // Length counts text without color codes: &b plus 16 digits passes, 17 digits fails;
        // target names are found ignoring case.
        assertPrinted(run("join A featherchat.nickname", "join B featherchat.nickname featherchat.nickname.others", "join C",
                        "A: /nickname &b1234567890123456", "A: /nickname 12345678901234567", "A: /nickname B Bob", "A: /nickname a Al",
                        "B: /nickname A Ann", "B: /nickname Z Zed", "C: /nickname Cy", "A: /nickname", "A: hi"),
                "[A] §aYour nickname is now §b1234567890123456§r§a.", "[A] §cA nickname may be at most 16 characters long.",
                "[A] §cYou may not change the nickname of another player.", "[A] §aYour nickname is now Al§r§a.",
                "[A] §aYour nickname is now Ann§r§a.", "[B] §cThat player is not online.",
                "[C] §cYou do not have permission to do that.", "[A] §cToo few arguments.", "[B] <Ann§r> hi");
    }

    @Test
    void nickoffClearsOwnOrWithPermissionAnothers() throws Exception {
        // Only B holds nickname.others, so B can clear A's nickname while A cannot clear B's.
        assertPrinted(run("join A featherchat.nickname", "join B featherchat.nickname featherchat.nickname.others",
                        "A: /nickname Al", "B: /nickname Bo", "A: /nickoff B", "B: one", "B: /nickoff A", "A: two", "B: /nickoff",
                        "B: three", "B: /nickoff Z"),
                "[A] §cYou do not have permission to do that.", "[A] <Bo§r> one", "[A] <A> two", "[A] <B> three",
                "[B] §cThat player is not online.");
    }

    @Test
    void savedNicknameComesBackOnJoinAfterRestart() throws Exception {
        // The second run grants no permissions, yet A's saved colored nickname returns on join
        // while B's cleared one does not.
        run("join A featherchat.nickname", "join B featherchat.nickname", "A: /nickname &bSteve", "B: /nickname Bo", "B: /nickoff");
        assertPrinted(run("join A", "join B", "A: hi", "B: ho"), "[CONSOLE] <§bSteve§r> hi", "[CONSOLE] <B> ho");
    }

    @Test
    void featherstaffchatAnswersAnySender() throws Exception {
        assertPrinted(run("join A", "A: /featherstaffchat"), "[A] §9Featherchat v1.1.1");
    }
}
