package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

/**
 * Stand-in for NeoForge's ModConfigSpec: settings with defaults and ranges, read from a TOML file,
 * corrected, and saved back with their comments.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) {
                value.load(config);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name,
                raw -> raw instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : defaultValue);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, raw -> raw instanceof Integer || raw instanceof Long
                ? (int) Math.max(min, Math.min(max, ((Number) raw).longValue())) : defaultValue);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, raw -> raw instanceof Boolean b ? b : defaultValue);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, Function<Object, T> correct) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.comment = comment;
            value.correct = correct;
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        String comment;
        Function<Object, T> correct;
        private T value;

        /**
         * Gives null before load, whereas NeoForge's ConfigValue.get throws IllegalStateException
         * while the config is not loaded.
         */
        public T get() {
            return value;
        }

        private void load(CommentedFileConfig config) {
            value = correct.apply(config.get(path));
            config.set(path, value);
            // Writes only the given comment lines, whereas NeoForge also adds a ranged value's
            // allowed range to its comment.
            config.setComment(path, comment);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
